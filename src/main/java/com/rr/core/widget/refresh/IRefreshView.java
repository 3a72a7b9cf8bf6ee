package com.rr.core.widget.refresh;

/**
 * A view that shows pull-to-refresh.
 */
public interface IRefreshView {
}
