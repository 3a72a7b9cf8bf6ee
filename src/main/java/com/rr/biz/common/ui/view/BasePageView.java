/*
 * Joins the title bar view with the core page view and adds a call that closes the view.
 */
package com.rr.biz.common.ui.view;

import com.rr.core.uiframe.view.PageView;

/**
 * 接口名称：页面接口
 */
public interface BasePageView extends TitleBarView, PageView {

    void finishView();
}
