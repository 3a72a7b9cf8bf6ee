/*
 * Use case that sends the invitation code given as its parameter to the bind endpoint, passes the
 * response through ResponseFunction and emits it.
 */
package com.rr.biz.gold.interactor;

import com.rr.biz.common.interactor.ResponseFunction;
import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.gold.api.GoldApi;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class BindInvitationCode extends BaseUseCase<BaseResponse, String> {

  public BindInvitationCode() {
  }

  public BindInvitationCode(IRepositoryManager repositoryManager,
      Scheduler subscribeScheduler,
      Scheduler observeScheduler) {
    super(repositoryManager, subscribeScheduler, observeScheduler);
  }

  @Override
  public Observable<BaseResponse> buildUseCaseObservable(String params) {
    // The params string goes straight into the invitationCode query parameter, and nothing here
    // checks it for null or empty.
    return getRepositoryManager().obtainRemoteService(GoldApi.class)
        .bindInvitationCode(params)
        .map(new ResponseFunction<BaseResponse, BaseResponse>());
  }
}
