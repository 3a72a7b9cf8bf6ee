/*
 * Use case that loads one page of the current user's coin record. The integer parameter is the
 * page index. The server response is mapped to a BaseListModel so that list screens can consume
 * it.
 */
package com.rr.biz.user.interactor;

import com.rr.biz.common.interactor.ResponseListFunction;
import com.rr.biz.common.model.BaseListModel;
import com.rr.biz.user.api.UserApi;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * 金币兑换明细
 */
public class GetCoinsRecord extends BaseUseCase<BaseListModel, Integer> {

    public GetCoinsRecord(IRepositoryManager repositoryManager, Scheduler threadExecutor, Scheduler postExecutionThread) {
        super(repositoryManager, threadExecutor, postExecutionThread);
    }

    @Override
    public Observable<BaseListModel> buildUseCaseObservable(Integer pageIndex) {
        // The page index is passed through unchanged with PAGE_SIZE 20, and ResponseListFunction
        // turns the response into a BaseListModel.
        return getRepositoryManager().obtainRemoteService(UserApi.class).findCoinsRecordOfCurrentUser(pageIndex, UserApi.PAGE_SIZE)
                .map(new ResponseListFunction<>());
    }
}
