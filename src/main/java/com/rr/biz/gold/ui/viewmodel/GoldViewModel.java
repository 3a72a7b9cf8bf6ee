/*
 * One row of the list passed to GoldView.updateView. type is meant to hold one of the three TYPE_
 * constants. The row carries a DailyViewModel, a GoldHeadViewModel, or both as its payload.
 */
package com.rr.biz.gold.ui.viewmodel;

public class GoldViewModel {
    public static final int TYPE_BOTTOM = 2;
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_TIME = 0;

    private DailyViewModel dailyViewModel;
    private GoldHeadViewModel goldHeadViewModel;
    /**
     * setType accepts any int; nothing here checks it against the TYPE_ constants.
     */
    private int type;

    public DailyViewModel getDailyViewModel() {
        return dailyViewModel;
    }

    public GoldHeadViewModel getGoldHeadViewModel() {
        return goldHeadViewModel;
    }

    public int getType() {
        return type;
    }

    public void setDailyViewModel(DailyViewModel dailyViewModel) {
        this.dailyViewModel = dailyViewModel;
    }

    public void setGoldHeadViewModel(GoldHeadViewModel goldHeadViewModel) {
        this.goldHeadViewModel = goldHeadViewModel;
    }

    public void setType(int type) {
        this.type = type;
    }
}
