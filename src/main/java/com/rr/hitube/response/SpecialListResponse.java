/*
 * Adapts a special-list response to IListResponse so the list loader can read its related videos.
 * isLast always returns true, so the list is treated as a single page. getList returns null when
 * the response has no data.
 */
package com.rr.hitube.response;

import com.rr.biz.common.model.BaseListModel;
import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.common.response.IListResponse;
import com.rr.hitube.model.DetailModel;

import java.util.List;

/**
 * Special-list response; its data is unwrapped by ResponseListFunction<BaseListModel>.
 */
public class SpecialListResponse extends BaseResponse<BaseListModel> implements IListResponse<BaseListModel, DetailModel.RelatedVideosBean> {

    @Override
    public boolean isLast() {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<DetailModel.RelatedVideosBean> getList() {
        return getData() == null ? null : getData().getList();
    }
}
