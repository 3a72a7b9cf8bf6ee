// Stand-in for SmartRefreshLayout 1.0.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;

public interface RefreshHeader extends RefreshInternal {
    /** percent is offset / height and goes past 1 when the header is pulled beyond its height. */
    void onPullingDown(float percent, int offset, int height, int extendHeight);

    void onReleasing(float percent, int offset, int height, int extendHeight);

    void onRefreshReleased(@NonNull RefreshLayout layout, int height, int extendHeight);
}
