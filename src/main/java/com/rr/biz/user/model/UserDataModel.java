/*
 * Pairs a user profile with a wallet. UserInfoMapper reads both, so both must be non-null for that
 * conversion.
 */
package com.rr.biz.user.model;

import com.rr.biz.common.model.BaseModel;

public class UserDataModel extends BaseModel {

    private UserInfoModel userInfoView;
    private WalletInfoModel walletView;

    public UserInfoModel getUserInfoView() {
        return userInfoView;
    }

    public WalletInfoModel getWalletView() {
        return walletView;
    }

    public void setUserInfoView(UserInfoModel userInfoView) {
        this.userInfoView = userInfoView;
    }

    public void setWalletView(WalletInfoModel walletView) {
        this.walletView = walletView;
    }
}
