/*
 * A page view that can be told to redraw its tabs and its title text.
 */
package com.rr.biz.common.ui.view;

public interface TabIndicatorView extends BasePageView {
    void updateTabs();
    void updateTitleText();
}
