/*
 * Asks the server for its time: calls the read-time endpoint, passes the envelope through
 * ResponseFunction and emits only the envelope's time as a Long, discarding any other content.
 */
package com.rr.biz.gold.interactor;

import com.rr.biz.common.interactor.ResponseFunction;
import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.gold.api.GoldApi;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

/**
 * 服务器时间
 * <p>
 */
public class ReadTime extends BaseUseCase {

  public ReadTime() {

  }

  public ReadTime(IRepositoryManager repositoryManager,
      Scheduler subscribeScheduler,
      Scheduler observeScheduler) {
    super(repositoryManager, subscribeScheduler, observeScheduler);
  }

  @Override
  public Observable<Long> buildUseCaseObservable(Object params) {
    return getRepositoryManager().obtainRemoteService(GoldApi.class)
        .readTime()
        .map(new ResponseFunction<BaseResponse, BaseResponse>())
        .map(new Function<BaseResponse, Long>() {
          @Override
          public Long apply(BaseResponse baseResponse) throws Exception {
            // Only the envelope's time field is used; the other time-based use cases in this
            // package read the same field from their own responses.
            return baseResponse.getTime();
          }
        });
  }
}
