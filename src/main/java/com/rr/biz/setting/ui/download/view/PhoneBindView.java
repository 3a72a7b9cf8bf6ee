/*
 * Page view for phone binding, adding a callback for when the SMS code has been sent.
 */
package com.rr.biz.setting.ui.download.view;

import com.rr.biz.common.ui.view.BasePageView;

public interface PhoneBindView extends BasePageView {
    void sendSMSSuccess();
}
