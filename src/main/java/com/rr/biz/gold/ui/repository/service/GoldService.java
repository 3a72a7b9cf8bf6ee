package com.rr.biz.gold.ui.repository.service;

import com.rr.biz.gold.model.PollingListModel;
import com.rr.biz.gold.ui.viewmodel.GoldHeadViewModel;

/**
 * Write side of the gold page state. GoldRepository stores each value exactly as passed.
 */
public interface GoldService {
    /**
     * 设置
     * @param times
     */
    void setBoxCountdown(int times);

    /**
     * 设置
     * @param goldHeadViewModel
     */
    void setHeadViewModel(GoldHeadViewModel goldHeadViewModel);

    /**
     * 设置
     * @param pollingListModel
     */
    void setPollingListModel(PollingListModel pollingListModel);

    /**
     * 设置
     * @param times
     */
    void setShareGold(int times);
}
