package com.rr.biz.user.ui.purse.viewmodel;

/**
 * One ledger row. A tail row carries only the tip text in name.
 */
public class PurseDetailViewModel {
    public String name;
    public String time;
    public String content;
    public boolean isMinus;
    public boolean isTail;

    public PurseDetailViewModel() {
    }
}
