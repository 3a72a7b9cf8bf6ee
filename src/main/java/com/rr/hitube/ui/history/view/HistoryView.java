/*
 * View contract for a history page that receives a first list of related videos, then appended
 * pages.
 */
package com.rr.hitube.ui.history.view;

import com.rr.biz.common.ui.view.BasePageView;
import com.rr.hitube.model.DetailModel;

import java.util.List;

public interface HistoryView extends BasePageView {

    void setHistoryData(List<DetailModel.RelatedVideosBean> list);

    void loadMoreHistoryData(List<DetailModel.RelatedVideosBean> list);

}
