/*
 * Refreshes the current UserModel from a user info response. It copies the profile from
 * userInfoView with the skin logic skipped, then copies gold, coins and accumulative coins from
 * walletView.
 */
package com.rr.biz.user.interactor.mapper;

import com.rr.biz.user.MyUserManager;
import com.rr.biz.user.model.UserDataModel;
import com.rr.biz.user.model.UserModel;
import com.rr.biz.user.model.WalletInfoModel;
import com.rr.biz.user.model.response.UserInfoResponse;
import com.rr.core.repository.IRepositoryManager;

import io.reactivex.Scheduler;

public class UserInfoMapper extends ConversionUserModel<UserInfoResponse> {

    public UserInfoMapper() {
        super();
    }

    public UserInfoMapper(IRepositoryManager manager,
                          Scheduler subscribeScheduler,
                          Scheduler observeScheduler) {
        super(manager, subscribeScheduler, observeScheduler);
    }

    @Override
    protected UserModel convert(UserInfoResponse response) {
        UserDataModel data = response.getData();
        // There is no fallback to a new model: MyUserManager must already hold a user, or
        // conversionUserModel fails on the first setter.
        UserModel model = MyUserManager.getInstance().getUser();
        // Passes false, so refreshing the profile never changes the skin flags or triggers the
        // audit route.
        conversionUserModel(model, data.getUserInfoView(), false);
        WalletInfoModel walletView = data.getWalletView();
        model.setGoldCount(walletView.getGoldCount());
        model.setCoinsCount(walletView.getCoinsCount());
        model.setAccumulativeCoins(walletView.getAccumulativeCoins());

        return model;
    }
}
