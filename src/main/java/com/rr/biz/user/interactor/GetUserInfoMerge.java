/*
 * Use case that chains the user-info request into UserInfoMapper to build a UserModel, then saves
 * that model through MyUserManager. Both collaborators are fields filled by @UseCase injection and
 * must be set before buildUseCaseObservable runs.
 */
package com.rr.biz.user.interactor;

import com.rr.biz.user.MyUserManager;
import com.rr.biz.user.interactor.mapper.UserInfoMapper;
import com.rr.biz.user.model.UserModel;
import com.rr.core.inject.annotation.UseCase;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * 获取用户信息
 */
public class GetUserInfoMerge extends BaseUseCase {

    @UseCase
    GetUserInfo getUserInfo;
    @UseCase
    UserInfoMapper userInfoMapper;

    public GetUserInfoMerge(IRepositoryManager repositoryManager, Scheduler threadExecutor, Scheduler postExecutionThread) {
        super(repositoryManager, threadExecutor, postExecutionThread);
    }

    @Override
    public Observable<UserModel> buildUseCaseObservable(Object o) {
        // Calls the inner use case's buildUseCaseObservable directly, so only this use case's
        // schedulers apply to the whole chain.
        return getUserInfo.buildUseCaseObservable(null)
                .flatMap(ret -> userInfoMapper.buildUseCaseObservable(ret))
                .doOnNext(model -> {
                    MyUserManager.getInstance().saveUserInfo(model);
                });
    }
}
