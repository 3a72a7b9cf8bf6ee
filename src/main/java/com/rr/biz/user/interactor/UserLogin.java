/*
 * Use case that logs in with the token carried in UseCaseParam and unwraps the response into a
 * LoginModel with CommonFunction. It builds the UserModel by hand and saves it through
 * MyUserManager. Login therefore goes through the same endpoint as Login, without a mapper or a
 * registration event.
 */
package com.rr.biz.user.interactor;

import com.rr.biz.common.interactor.CommonFunction;
import com.rr.biz.common.interactor.UseCaseParam;
import com.rr.biz.user.MyUserManager;
import com.rr.biz.user.api.UserApi;
import com.rr.biz.user.model.LoginModel;
import com.rr.biz.user.model.UserModel;
import com.rr.biz.user.model.response.LoginResponse;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * 登录
 */
public class UserLogin extends BaseUseCase<UserModel, UseCaseParam<String>> {

    public UserLogin(IRepositoryManager repositoryManager, Scheduler threadExecutor, Scheduler postExecutionThread) {
        super(repositoryManager, threadExecutor, postExecutionThread);
    }

    @Override
    public Observable<UserModel> buildUseCaseObservable(UseCaseParam<String> useCaseParam) {
        // The server response passes through this chain of steps in order.
        return getRepositoryManager().obtainRemoteService(UserApi.class).login(useCaseParam.getParam())
                .map(new CommonFunction<LoginResponse, LoginModel>() {
                })
                .map(new Function<LoginModel, UserModel>() {
                    @Override
                    public UserModel apply(LoginModel loginModel) throws Exception {
                        // Copies the token from the top level and the profile from userInfo.
                        // Profile getters prefixed with g fill unprefixed setters, so getGname
                        // feeds setName. A null userInfo throws inside map, and RxJava delivers
                        // that as onError.
                        UserModel user = new UserModel();
                        user.setToken(loginModel.getToken());
                        user.setMobile(loginModel.getUserInfo().getMobile());
                        user.setUserId(loginModel.getUserInfo().getId());

                        user.setgId(loginModel.getUserInfo().getGid());
                        user.setName(loginModel.getUserInfo().getGname());
                        user.setNickName(loginModel.getUserInfo().getNickName());
                        user.setCountryCode(loginModel.getUserInfo().getCountryCode());
                        user.setPicture(loginModel.getUserInfo().getGpicture());
                        user.setLink(loginModel.getUserInfo().getGlink());
                        user.setLocale(loginModel.getUserInfo().getGlocale());
                        user.setSex(loginModel.getUserInfo().getSex());
                        user.setEmail(loginModel.getUserInfo().getGemail());
                        user.setFamilyName(loginModel.getUserInfo().getGfamilyName());
                        user.setGivenName(loginModel.getUserInfo().getGgivenName());
                        // welfareGold comes from the top-level LoginModel, not from userInfo.
                        user.setWelfareGold(loginModel.getWelfareGold());
                        return user;
                    }
                })
                .doOnNext(new Consumer<UserModel>() {
                    @Override
                    public void accept(UserModel userModel) throws Exception {
                        // Saving replaces both the cached and the stored user with this freshly
                        // built model.
                        MyUserManager.getInstance().saveUserInfo(userModel);
                    }
                });
    }

}
