/*
 * Keeps the gold page's state in memory between calls: a head view model, the list of row models,
 * a polling model and a share-gold count. The GoldService setters fill it and the getters read it
 * back. The countdown getters return -1 while their backing model is unset, so callers can tell
 * missing data from a real countdown. The countdown setters and getRewardString read or write
 * through those models, so the models must be set first.
 */
package com.rr.biz.gold.ui.repository;

import com.rr.biz.common.ui.repository.MemoryRepository;
import com.rr.biz.gold.model.PollingListModel;
import com.rr.biz.gold.ui.repository.service.GoldService;
import com.rr.biz.gold.ui.viewmodel.GoldHeadViewModel;
import com.rr.biz.gold.ui.viewmodel.GoldViewModel;

import java.util.List;

public class GoldRepository extends MemoryRepository implements GoldService {
    private GoldHeadViewModel goldHeadViewModel;
    private List<GoldViewModel> list;
    private PollingListModel pollingListModel;
    private int shareGold;

    /**
     * -1 is returned until setHeadViewModel supplies a model; after that the value is the head
     * model's own countdown.
     */
    public int getBoxCountdown() {
        if (null == goldHeadViewModel) {
            return -1;
        }
        return goldHeadViewModel.getCountdown();
    }

    public GoldHeadViewModel getGoldHeadViewModel() {
        return goldHeadViewModel;
    }

    public List<GoldViewModel> getList() {
        return list;
    }

    public PollingListModel getPollingListModel() {
        return pollingListModel;
    }

    public int getRewardCountdown() {
        if (null == pollingListModel) {
            return -1;
        }
        return pollingListModel.getCountdown();
    }

    public String getRewardString() {
        return pollingListModel.getPolling();
    }

    public int getShareGold() {
        return shareGold;
    }

    @Override
    public void setBoxCountdown(int times) {
        goldHeadViewModel.setCountdown(times);
    }

    @Override
    public void setHeadViewModel(GoldHeadViewModel goldHeadViewModel) {
        this.goldHeadViewModel = goldHeadViewModel;
    }

    public void setList(List<GoldViewModel> list) {
        this.list = list;
    }

    @Override
    public void setPollingListModel(PollingListModel pollingListModel) {
        this.pollingListModel = pollingListModel;
    }

    public void setRewardCountdown(int times) {
        pollingListModel.setCountdown(times);
    }

    @Override
    public void setShareGold(int times) {
        this.shareGold = times;
    }
}
