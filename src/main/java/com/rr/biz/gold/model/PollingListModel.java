/*
 * Cycles through a list of PollingModel entries and yields one formatted line per call to
 * getPolling. It keeps the next index in currentCount and resets a countdown value each time a
 * line is produced.
 */
package com.rr.biz.gold.model;

import com.rr.biz.common.util.StringUtil;
import com.rr.biz.gold.R;

import java.util.List;

/**
 * 轮询列表
 */
public class PollingListModel {
    private int pollingCount;
    private int countdown;
    private int currentCount;
    private List<PollingModel> pollingList;

    public int getCountdown() {
        return countdown;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public String getPolling() {
        // Wraps the index back to 0 once it reaches the list size, so a 3-entry list is read as 0,
        // 1, 2, 0, ...; with an empty list get(0) throws.
        if (currentCount >= pollingList.size()) {
            currentCount = 0;
        }
        PollingModel model = pollingList.get(currentCount);
        // Fills the entry's name and coin count into the localized format string.
        String polling = String.format(StringUtil.getString(R.string.text_fake_data_withdrawal), model.getName(), model.getCoinsCount());
        currentCount++;
        // Every produced line sets countdown back to 2, so callers that read getCountdown see it
        // restart from there.
        countdown = 2;
        return polling;
    }

    public int getPollingCount() {
        return pollingCount;
    }

    public List<PollingModel> getPollingList() {
        return pollingList;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public void setPollingCount(int pollingCount) {
        this.pollingCount = pollingCount;
    }

    public void setPollingList(List<PollingModel> pollingList) {
        this.pollingList = pollingList;
    }
}
