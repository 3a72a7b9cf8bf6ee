/*
 * Holds in memory whether the main screen uses a custom tab list, and that list; MainPresenter
 * sets both in onViewCreated and the view reads them back.
 */
package com.rr.hitube.ui.main.repository;

import com.rr.biz.common.model.TabModel;
import com.rr.biz.common.ui.repository.MemoryRepository;

import java.util.List;

public class MainRepository extends MemoryRepository {
    private List<TabModel> tabModels;
    private boolean isDeployTab;
    public List<TabModel> getTabModels() {
        return tabModels;
    }

    public boolean isDeployTab() {
        return isDeployTab;
    }

    public void setDeployTab(boolean deployTab) {
        isDeployTab = deployTab;
    }

    /**
     * Keeps the caller's list reference as is, with no copy made.
     */
    public void setTabModels(List<TabModel> tabModels) {
        this.tabModels = tabModels;
    }
}
