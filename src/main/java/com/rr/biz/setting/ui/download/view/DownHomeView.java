/*
 * UI contract for the download home page: tab indicator behaviour plus a showUI callback.
 */
package com.rr.biz.setting.ui.download.view;

import com.rr.biz.common.ui.view.TabIndicatorView;

public interface DownHomeView extends TabIndicatorView {
    void showUI();
}
