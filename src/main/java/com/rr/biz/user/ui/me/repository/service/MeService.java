/*
 * Write-only contract for the user model and the login flag, which MeRepository implements.
 */
package com.rr.biz.user.ui.me.repository.service;

import com.rr.biz.user.model.UserModel;

public interface MeService {
    void setUserModel(UserModel value);

    void setLogin(boolean login);
}
