/*
 * Keeps the last LoadListData in memory for LoaderUseCase and reports 1 as the first page number,
 * so page counting starts at 1 rather than 0; the stored value is null until saveLoadListData
 * runs.
 */
package com.rr.biz.common.ui.repository;

import com.rr.biz.common.interactor.LoaderUseCase;
import com.rr.biz.common.ui.viewmodel.LoadListData;

public class LoaderRepository extends MemoryRepository implements LoaderUseCase.LoadService {
    LoadListData loadListData;
    @Override
    public int getFirstPage() {
        return 1;
    }

    @Override
    public LoadListData getLoadListData() {
        return loadListData;
    }

    @Override
    public void saveLoadListData(LoadListData loadListData) {
        this.loadListData = loadListData;
    }
}
