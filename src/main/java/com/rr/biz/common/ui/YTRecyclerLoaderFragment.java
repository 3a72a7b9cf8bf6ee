/*
 * Narrows RecyclerLoaderFragment's presenter to a YTLoadPresenter subtype and adds no members.
 */
package com.rr.biz.common.ui;

import com.rr.biz.common.ui.presenter.YTLoadPresenter;

public abstract class YTRecyclerLoaderFragment<PRESENTER extends YTLoadPresenter, DATA> extends RecyclerLoaderFragment<PRESENTER, DATA> {
}
