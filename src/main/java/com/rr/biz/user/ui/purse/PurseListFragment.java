package com.rr.biz.user.ui.purse;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.ui.RecyclerLoaderFragment;
import com.rr.biz.user.R;
import com.rr.biz.user.ui.purse.adapter.PurseDetailAdapter;
import com.rr.biz.user.ui.purse.presenter.PurseListPresenter;
import com.rr.biz.user.ui.purse.view.PurseListView;
import com.rr.biz.user.ui.purse.viewmodel.PurseDetailViewModel;
import com.rr.core.widget.viewholder.ListAdapter;

@Route(path = "/user/ui/purselist")
public class PurseListFragment  extends RecyclerLoaderFragment<PurseListPresenter, PurseDetailViewModel> implements PurseListView {

    PurseDetailAdapter purseDetailAdapter;
    @Override
    protected boolean isShouldRefresh() {
        return false;
    }

    @Override
    protected void setViews(View view, @Nullable Bundle savedInstanceState) {
        super.setViews(view, savedInstanceState);
        emptyLayout.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_purse,null,false));

    }

    @Override
    protected ListAdapter onCreateAdapter() {
        purseDetailAdapter = new PurseDetailAdapter();
        return purseDetailAdapter;
    }

    @Override
    public boolean isAutomaticBurying() {
        return false;
    }

    @Override
    public void onError() {
        getRefreshLayout().setVisibility(View.GONE);
    }
}
