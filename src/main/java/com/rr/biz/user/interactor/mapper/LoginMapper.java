/*
 * Converts a login response into the current UserModel: it sets the token, copies the profile and
 * applies the skin logic, then sets the welfare gold.
 */
package com.rr.biz.user.interactor.mapper;

import com.rr.biz.user.MyUserManager;
import com.rr.biz.user.model.LoginModel;
import com.rr.biz.user.model.UserModel;
import com.rr.biz.user.model.response.LoginResponse;
import com.rr.core.repository.IRepositoryManager;

import io.reactivex.Scheduler;

public class LoginMapper extends ConversionUserModel<LoginResponse> {

    public LoginMapper(IRepositoryManager manager,
                       Scheduler subscribeScheduler,
                       Scheduler observeScheduler) {
        super(manager, subscribeScheduler, observeScheduler);
    }

    @Override
    protected UserModel convert(LoginResponse response) {
        LoginModel data = response.getData();
        // Reuses the user already held by MyUserManager, so fields the login response lacks keep
        // their values; a new model is made only when none exists.
        UserModel model = MyUserManager.getInstance().getUser();
        if (model == null) {
            model = new UserModel();
        }
        model.setToken(data.getToken());
        // Passes true, so a login runs the base class skin and audit handling.
        conversionUserModel(model, data.getUserInfo(), true);
        model.setWelfareGold(data.getWelfareGold());
        return model;
    }
}
