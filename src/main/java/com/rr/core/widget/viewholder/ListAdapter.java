package com.rr.core.widget.viewholder;

import java.util.List;

/**
 * The adapter of a list page.
 */
public interface ListAdapter<T> {

    void setData(List<T> data);

    void addData(List<T> data);

    List<T> getData();
}
