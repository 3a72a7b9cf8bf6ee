/*
 * Presenter for the search view that adds nothing to its base class beyond forwarding the view.
 */
package com.rr.hitube.ui.search.presenter;

import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.hitube.ui.search.view.SearchView;

public class SearchPrsenter extends BasePagePresenter<SearchView> {

    public SearchPrsenter(SearchView view) {
        super(view);
    }
}
