package com.rr.biz.user.ui.login.repository.service;

import com.rr.biz.user.model.UserModel;

public interface LoginService {

    void setUserModel(UserModel userModel);
}
