/*
 * Payload of a login response: token, user profile, welfare gold and a register flag; LoginMapper
 * copies the token, the profile and the welfare gold into UserModel.
 */
package com.rr.biz.user.model;

import com.rr.biz.common.model.BaseModel;

public class LoginModel extends BaseModel {
    /**
     * token : string
     * userInfo : {}
     */

    private String token;
    private UserInfoModel userInfo;
    /**
     * A string, passed unchanged to UserModel by LoginMapper.
     */
    private String welfareGold;
    /**
     * Exposed through isRegister and setRegister; defaults to false when absent.
     */
    private boolean isRegister;

    public boolean isRegister() {
        return isRegister;
    }

    public void setRegister(boolean register) {
        isRegister = register;
    }

    public String getToken() {
        return token;
    }

    public UserInfoModel getUserInfo() {
        return userInfo;
    }

    public String getWelfareGold() {
        return welfareGold;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserInfo(UserInfoModel userInfo) {
        this.userInfo = userInfo;
    }

    public void setWelfareGold(String welfareGold) {
        this.welfareGold = welfareGold;
    }
}
