package com.rr.core.widget.refresh;

/**
 * A view that shows load-more at the end of a list.
 */
public interface ILoadMoreView {

    /**
     * @param hasMore whether another page can be loaded
     * @param success whether the last load succeeded
     */
    void setHasMore(boolean hasMore, boolean success);
}
