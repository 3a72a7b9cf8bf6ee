/*
 * Use case that logs in with the token carried in UseCaseParam and unwraps the response with
 * ResponseFunction. It records a "register" event when the server reports a new registration. It
 * then converts the response to a UserModel through the injected LoginMapper and saves it as the
 * current user.
 */
package com.rr.biz.user.interactor;

import com.rr.biz.common.interactor.ResponseFunction;
import com.rr.biz.common.interactor.UseCaseParam;
import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.biz.user.MyUserManager;
import com.rr.biz.user.api.UserApi;
import com.rr.biz.user.interactor.mapper.LoginMapper;
import com.rr.biz.user.model.UserModel;
import com.rr.biz.user.model.response.LoginResponse;
import com.rr.core.inject.annotation.UseCase;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * 登录
 */
public class Login extends BaseUseCase<UserModel, UseCaseParam<String>> {
    @UseCase
    LoginMapper conversionUserModel;

    public Login(IRepositoryManager repositoryManager, Scheduler threadExecutor, Scheduler postExecutionThread) {
        super(repositoryManager, threadExecutor, postExecutionThread);
    }

    @Override
    public Observable<UserModel> buildUseCaseObservable(UseCaseParam<String> useCaseParam) {
        return getRepositoryManager().obtainRemoteService(UserApi.class).login(useCaseParam.getParam())
                .map(new ResponseFunction<LoginResponse, LoginResponse>() {
                })
                .doOnNext(user -> {
                    // Reads the registration flag before mapping, because the mapper replaces the
                    // LoginResponse.
                    boolean isRegister = user.getData().isRegister();

                    if (isRegister) {
                        BuriedPointUtil.onEvent("register");
                    }
                })
                .flatMap(ret -> conversionUserModel.buildUseCaseObservable(ret))
                .doOnNext(userModel -> {
                    // Persisting the user here means later calls to getToken and getUserId see the
                    // new login.
                    MyUserManager.getInstance().saveUserInfo(userModel);
                });
    }

}
