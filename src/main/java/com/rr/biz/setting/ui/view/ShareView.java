/*
 * Adds a single no-argument updateUI callback to the base page view.
 */
package com.rr.biz.setting.ui.view;

import com.rr.biz.common.ui.view.BasePageView;

public interface ShareView extends BasePageView {

    void updateUI();

}
