package com.rr.core.uiframe.view;

import android.app.Activity;

/**
 * The view side of a page, as its presenter sees it.
 */
public interface PageView {

    Activity getAttachActivity();

    void showToast(String msg);

    /**
     * May be null when the page has no empty/error area.
     */
    EmptyDisplayView getEmptyDisplayView();

    void showLoading(String msg);

    void removeLoading();
}
