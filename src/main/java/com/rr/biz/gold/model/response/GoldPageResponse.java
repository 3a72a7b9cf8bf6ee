/*
 * Response type whose payload is a GoldPageModel, given through BaseResponse's type parameter.
 */
package com.rr.biz.gold.model.response;

import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.gold.model.GoldPageModel;

public class GoldPageResponse extends BaseResponse<GoldPageModel> {
}
