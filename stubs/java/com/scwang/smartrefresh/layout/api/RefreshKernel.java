// Stand-in for SmartRefreshLayout 1.0.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;

/** Handed to headers and footers so they can act on their layout. */
public interface RefreshKernel {
    @NonNull
    RefreshLayout getRefreshLayout();

    /** Fills the area uncovered above the content with the colour; 0 draws nothing. */
    RefreshKernel requestDrawBackgoundForHeader(int backgroundColor);

    /** Drops a refresh or load in progress (without calling the listeners) and scrolls back. */
    RefreshKernel resetStatus();
}
