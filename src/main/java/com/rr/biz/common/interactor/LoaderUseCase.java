package com.rr.biz.common.interactor;

import com.rr.biz.common.model.BaseListModel;
import com.rr.biz.common.ui.viewmodel.LoadListData;

/**
 * Types shared by the paged list loaders.
 */
public class LoaderUseCase {

    /**
     * One loaded page together with the list state it is merged into.
     */
    public static class LoaderData {
        private final BaseListModel baseListModel;
        private final LoadListData loadListData;

        public LoaderData(BaseListModel baseListModel, LoadListData loadListData) {
            this.baseListModel = baseListModel;
            this.loadListData = loadListData;
        }

        public BaseListModel getBaseListModel() {
            return baseListModel;
        }

        public LoadListData getLoadListData() {
            return loadListData;
        }
    }

    /**
     * Where a loader keeps its paging state.
     */
    public interface LoadService {
        int getFirstPage();

        LoadListData getLoadListData();

        void saveLoadListData(LoadListData loadListData);
    }
}
