/*
 * Binds BaseResponse to LoginModel as its payload type and adds no members.
 */
package com.rr.biz.user.model.response;

import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.user.model.LoginModel;

public class LoginResponse extends BaseResponse<LoginModel> {}
