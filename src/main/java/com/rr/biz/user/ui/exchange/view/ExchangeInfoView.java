package com.rr.biz.user.ui.exchange.view;

import com.rr.biz.common.ui.view.BasePageView;
import com.rr.biz.user.model.ExchangeSpuModel;

public interface ExchangeInfoView extends BasePageView {

    /**
     * Adds the "my card" entry for the spu tagged "2".
     */
    void addMyCardContainer(ExchangeSpuModel myCardSpu);

    /**
     * Adds the phone-charge entry for the spus tagged "1".
     */
    void addChargerContainer();
}
