/*
 * Declares what a search-results screen must accept: a first page and further pages of related
 * videos, a title, a web page for a URL, and an animation trigger.
 */
package com.rr.hitube.ui.search.view;

import com.rr.biz.common.ui.view.BasePageView;
import com.rr.hitube.model.DetailModel;

import java.util.List;

public interface SearchResultView extends BasePageView {

    void createTranslationAnimation();

    void showWebLayout(String url);

    void setSearchData(List<DetailModel.RelatedVideosBean> relatedVideos);

    void addMoreData(List<DetailModel.RelatedVideosBean> relatedVideos);

    void showTitle(String text);
}
