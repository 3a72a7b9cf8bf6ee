/*
 * Callback contract for a paged video list screen: it shows a web page by URL, shows or appends
 * related videos, and reports when it has no data.
 */
package com.rr.hitube.ui.sort.view;

import com.rr.biz.common.ui.view.BasePageView;
import com.rr.hitube.model.DetailModel;

import java.util.List;

public interface SortListView extends BasePageView {

    void showWebLayout(String url);
    void showSortList( List<DetailModel.RelatedVideosBean> data);
    boolean isNoData();

    void loadMoreData(List<DetailModel.RelatedVideosBean> data);
}
