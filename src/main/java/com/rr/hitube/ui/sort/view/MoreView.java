/*
 * Callback contract for a paged screen that shows a recommend list and a list of SortMoreViewModel
 * sections.
 */
package com.rr.hitube.ui.sort.view;

import com.rr.biz.common.ui.view.BasePageView;
import com.rr.hitube.model.SortMoreViewModel;
import com.rr.hitube.model.SortViewModel;

import java.util.List;

public interface MoreView extends BasePageView {

    void updateRecommend(List<SortViewModel> recommends);

    void update(List<SortMoreViewModel> sortViewModels);
}
