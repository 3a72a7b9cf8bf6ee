/*
 * Reads the exchange result and mode from the page arguments, hands both to the view, then posts
 * an ExchangeResultEvent so other listeners can react to the finished exchange.
 */
package com.rr.biz.user.ui.exchange.presenter;

import android.os.Bundle;

import com.rr.biz.common.event.EventController;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.biz.user.event.ExchangeResultEvent;
import com.rr.biz.user.model.ExchangeResultModel;
import com.rr.biz.user.ui.exchange.view.ExchangeResultView;

public class ExchangeResultPresenter extends BasePagePresenter<ExchangeResultView> {

    public ExchangeResultPresenter(ExchangeResultView iView) {
        super(iView);
    }

    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        // Without arguments, nothing is shown and no event is posted.
        if (null == arguments) {
            return;
        }
        ExchangeResultModel model = arguments.getParcelable(ExchangeInfoPresenter.EXCHANGE);
        // If the mode key is absent, getInt returns 0, the same value as CARD_MODE.
        int mode = arguments.getInt(ExchangeInfoPresenter.EXCHANGE_MODE);
        getUIView().showView(mode, model);
        EventController.postEvent(new ExchangeResultEvent());
    }
}
