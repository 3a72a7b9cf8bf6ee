/*
 * Loader view whose loaded result is a list of related-video beans.
 */
package com.rr.hitube.ui.home.view;

import com.rr.biz.common.ui.view.LoaderView;
import com.rr.hitube.model.DetailModel;

import java.util.List;

public interface TrendingView extends LoaderView<List<DetailModel.RelatedVideosBean>> {
}
