/*
 * A response whose payload is a list of share models.
 */
package com.rr.biz.common.response;

import com.rr.biz.common.model.ShareModel;

import java.util.List;

public class ShareResponse extends BaseResponse<List<ShareModel>> {
}
