/*
 * List response carrying GoldRecordModel items. All its behavior comes from BaseListResponse.
 */
package com.rr.biz.user.model.response;

import com.rr.biz.common.response.BaseListResponse;
import com.rr.biz.user.model.GoldRecordModel;

public class GoldRecordResponse extends BaseListResponse<GoldRecordModel> {}
