/*
 * Use case that fetches today's exchange rate and unwraps the BaseResponse with CommonFunction to
 * get an ExchangeRateModel. As a side effect it stores the model's myr through MyUserManager
 * before emitting the model downstream.
 */
package com.rr.biz.user.interactor;

import com.rr.biz.common.interactor.CommonFunction;
import com.rr.biz.user.MyUserManager;
import com.rr.biz.user.api.UserApi;
import com.rr.biz.user.model.ExchangeRateModel;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * 获取汇率
 */
public class GetExchangeRate extends BaseUseCase {
    public GetExchangeRate(IRepositoryManager repositoryManager, Scheduler threadExecutor, Scheduler postExecutionThread) {
        super(repositoryManager, threadExecutor, postExecutionThread);
    }

    @Override
    public Observable<ExchangeRateModel> buildUseCaseObservable(Object o) {
        return getRepositoryManager().obtainRemoteService(UserApi.class).getExchangeRate().map(new CommonFunction<>())
                .doOnNext(model -> {
                    // setMyr commits to SharedPreferences synchronously, and it creates a bare
                    // user if none is signed in.
                    MyUserManager.getInstance().setMyr(model.getMyr());
                });
    }
}
