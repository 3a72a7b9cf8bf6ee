/*
 * Exposes the list inside a response's data model directly, as a raw, untyped List.
 */
package com.rr.biz.common.response;

import com.rr.biz.common.model.BaseListModel;

import java.util.List;

public class BaseListModelResponse<M extends BaseListModel> extends BaseResponse<M> {

    public List getList() {
        return getData().getList();
    }
}
