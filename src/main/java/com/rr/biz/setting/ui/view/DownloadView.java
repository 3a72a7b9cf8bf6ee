/*
 * Adds four callbacks to the base page view; two take an int count.
 */
package com.rr.biz.setting.ui.view;

import com.rr.biz.common.ui.view.BasePageView;

public interface DownloadView extends BasePageView {

    void updateMainList();

    void updateEmpty(int count);

    void noList();

    void updateDownloadText(int count);

}
