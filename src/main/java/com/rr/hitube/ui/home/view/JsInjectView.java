/*
 * Page view for related-video lists: full replacement, appended pages, refresh, download and
 * sign-in/out updates, plus a check for whether data is shown.
 */
package com.rr.hitube.ui.home.view;

import com.rr.biz.common.ui.view.BasePageView;
import com.rr.hitube.model.DetailModel;

import java.util.List;

public interface JsInjectView extends BasePageView {

    void updateDownload();

    void updateData(List<DetailModel.RelatedVideosBean> datas);

    void updateMoreLoad(List<DetailModel.RelatedVideosBean> data);

    void updateRefresh();

    void updateSignOut();

    void updateLogin();

    boolean isHaveData();
}
