package com.rr.biz.user.ui.purse.view;

import com.rr.biz.common.ui.view.LoaderView;
import com.rr.biz.user.ui.purse.viewmodel.PurseDetailViewModel;

import java.util.List;

public interface PurseListView extends LoaderView<List<PurseDetailViewModel>> {

    /**
     * The first page failed to load.
     */
    void onError();
}
