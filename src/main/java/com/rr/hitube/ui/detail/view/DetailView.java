/*
 * Screen contract the detail presenter calls: loadDetailPage with the initial bean built from the
 * launch arguments, then updateDetailData once the full model arrives.
 */
package com.rr.hitube.ui.detail.view;

import com.rr.biz.common.ui.view.BasePageView;
import com.rr.hitube.model.DetailModel;

public interface DetailView extends BasePageView {
    public void loadDetailPage(DetailModel.RelatedVideosBean model);

    void createTranslationAnimation();
    public void updateDetailData(DetailModel detailModel);


}
