/*
 * Performs the sign-in by posting to the sign-in endpoint, passing the envelope through
 * ResponseFunction, and emitting it unchanged.
 */
package com.rr.biz.gold.interactor;

import com.rr.biz.common.interactor.ResponseFunction;
import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.biz.gold.api.GoldApi;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

/**
 * 执行签到
 */
public class SignIn extends BaseUseCase {

  public SignIn(IRepositoryManager repositoryManager,
      Scheduler subscribeScheduler,
      Scheduler observeScheduler) {
    super(repositoryManager, subscribeScheduler, observeScheduler);
  }

  @Override
  public Observable<BaseResponse> buildUseCaseObservable(Object params) {
    return getRepositoryManager().obtainRemoteService(GoldApi.class)
        .signIn()
        .map(new ResponseFunction<BaseResponse, BaseResponse>() {
        })
        .doOnNext(new Consumer<BaseResponse>() {
          @Override
          public void accept(BaseResponse baseResponse) throws Exception {
            // The server time from the sign-in response is saved as the sign-in time before
            // subscribers get the response, so the stored state is updated even if the subscriber
            // ignores it.
            SharedPreferencesUtil.setSignInTime(baseResponse.getTime());
          }
        });
  }
}
