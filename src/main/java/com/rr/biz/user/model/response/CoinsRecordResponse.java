/*
 * List response whose items are CoinsRecordModel entries. It adds nothing to BaseListResponse.
 */
package com.rr.biz.user.model.response;

import com.rr.biz.common.response.BaseListResponse;
import com.rr.biz.user.model.CoinsRecordModel;

public class CoinsRecordResponse extends BaseListResponse<CoinsRecordModel> {}
