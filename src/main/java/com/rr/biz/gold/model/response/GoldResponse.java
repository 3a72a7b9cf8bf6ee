/*
 * Response type whose payload is a GoldModel, given through BaseResponse's type parameter.
 */
package com.rr.biz.gold.model.response;

import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.gold.model.GoldModel;

public class GoldResponse extends BaseResponse<GoldModel> {
}
