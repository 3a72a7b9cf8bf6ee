/*
 * Base for MVP dialog fragments that meet the page view contract. It has no title bar, and
 * finishView does nothing.
 */
package com.rr.biz.common.ui;

import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.biz.common.ui.view.BasePageView;
import com.rr.core.uiframe.MVPDialogFragment;
import com.rr.core.widget.titlebar.ITitleBar;

public abstract class BaseMvpDialogFragment<PRESENTER extends BasePagePresenter> extends MVPDialogFragment<PRESENTER>
        implements BasePageView {

    @Override
    public ITitleBar getTitleBar() {
        // Returns null because a dialog here has no title bar.
        return null;
    }

    @Override
    public void finishView() {

    }
}
