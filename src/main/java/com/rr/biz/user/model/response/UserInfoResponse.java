/*
 * Binds BaseResponse to UserDataModel. GetUserAuditService reads getData().getUserInfoView() from
 * it.
 */
package com.rr.biz.user.model.response;

import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.user.model.UserDataModel;

public class UserInfoResponse extends BaseResponse<UserDataModel> {}
