/*
 * A response whose data is a list model, reporting its items as a single, final page.
 */
package com.rr.biz.common.response;

import com.rr.biz.common.model.BaseListModel;

import java.util.List;

public class BaseListResponse<M> extends BaseResponse<BaseListModel<M>> implements IListResponse<BaseListModel<M>, M> {

    @Override
    public boolean isLast() {
        return true;
    }

    @Override
    public List<M> getList() {
        return getData().getList();
    }
}
