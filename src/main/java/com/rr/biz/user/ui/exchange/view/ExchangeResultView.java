/*
 * Contract through which a presenter shows an exchange result in a given mode.
 */
package com.rr.biz.user.ui.exchange.view;

import com.rr.biz.common.ui.view.BasePageView;
import com.rr.biz.user.model.ExchangeResultModel;

public interface ExchangeResultView extends BasePageView {

    void showView(int mode, ExchangeResultModel model);
}
