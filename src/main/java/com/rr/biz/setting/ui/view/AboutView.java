/*
 * Page view contract that adds no methods to BasePageView.
 */
package com.rr.biz.setting.ui.view;

import com.rr.biz.common.ui.view.BasePageView;

public interface AboutView extends BasePageView {

}
