/*
 * Adds to a response a page of K items and whether it is the last.
 */
package com.rr.biz.common.response;

import java.util.List;

public interface IListResponse<T, K> extends IResponse<T> {

    boolean isLast();

    List<K> getList();
}
