/*
 * Fetches the gold page, passes the envelope through ResponseFunction, then unwraps its data as a
 * GoldPageModel. The envelope's server time is copied into the box model, so GoldPageMapper can
 * later tell how long ago the box was opened from that box's current and latest times.
 */
package com.rr.biz.gold.interactor;

import com.rr.biz.common.interactor.ResponseFunction;
import com.rr.biz.gold.api.GoldApi;
import com.rr.biz.gold.model.GoldPageModel;
import com.rr.biz.gold.model.response.GoldPageResponse;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

/**
 * 获取签到信息
 * <p>
 */
public class GetGoldPage extends BaseUseCase {

  public GetGoldPage(IRepositoryManager repositoryManager, Scheduler subscribeScheduler,
      Scheduler observeScheduler) {
    super(repositoryManager, subscribeScheduler, observeScheduler);
  }

  @Override
  public Observable<GoldPageModel> buildUseCaseObservable(Object params) {
    return getRepositoryManager().obtainRemoteService(GoldApi.class)
        .getGoldPage()
        .map(new ResponseFunction<GoldPageResponse, GoldPageResponse>())
        .map(new Function<GoldPageResponse, GoldPageModel>() {
          @Override
          public GoldPageModel apply(GoldPageResponse goldPageResponse) throws Exception {
            GoldPageModel goldPageModel = goldPageResponse.getData();
            // The box's current time must be set here, because GoldPageMapper subtracts the box's
            // latest time from it to derive the countdown.
            goldPageModel.getBox().setCurrentTime(goldPageResponse.getTime());
            return goldPageModel;
          }
        });
  }
}
