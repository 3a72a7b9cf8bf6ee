// Stand-in for SmartRefreshLayout 1.0.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;

public interface RefreshFooter extends RefreshInternal {
    /** percent is offset / height; offset is positive while the content is pulled up. */
    void onPullingUp(float percent, int offset, int height, int extendHeight);

    void onPullReleasing(float percent, int offset, int height, int extendHeight);

    void onLoadmoreReleased(@NonNull RefreshLayout layout, int height, int extendHeight);

    /** @return true if the footer shows the "no more data" state itself */
    boolean setLoadmoreFinished(boolean finished);
}
