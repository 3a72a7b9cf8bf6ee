/*
 * Use case that fetches the raw user-info response. The no-argument constructor builds its own
 * repository manager with io and main-thread schedulers. The other constructor accepts injected
 * ones. The parameter is ignored.
 */
package com.rr.biz.user.interactor;

import com.rr.biz.common.interactor.ResponseFunction;
import com.rr.biz.user.api.UserApi;
import com.rr.biz.user.model.response.UserInfoResponse;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;
import com.rr.core.repository.RepositoryManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 获取用户信息
 */
public class GetUserInfo extends BaseUseCase {
    public GetUserInfo() {
        super(RepositoryManager.create(null), Schedulers.io(), AndroidSchedulers.mainThread());
    }

    public GetUserInfo(IRepositoryManager repositoryManager, Scheduler threadExecutor, Scheduler postExecutionThread) {
        super(repositoryManager, threadExecutor, postExecutionThread);
    }

    @Override
    public Observable<UserInfoResponse> buildUseCaseObservable(Object o) {
        // The empty braces create an anonymous subclass, so the generic type arguments are
        // recorded in its class and can be read at run time.
        return getRepositoryManager().obtainRemoteService(UserApi.class).getUserInfo().map(new ResponseFunction<UserInfoResponse, UserInfoResponse>() {
        });
    }
}
