/*
 * Opens the reading box: posts to the openBox endpoint, unwraps the GoldModel and copies the
 * envelope's server time onto it. Before emitting, it records that time as the box-open time in
 * shared preferences and resets the in-memory box countdown to 14400, the same starting value
 * GoldPageMapper uses when it derives the countdown from page data.
 */
package com.rr.biz.gold.interactor;

import com.rr.biz.common.interactor.ResponseFunction;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.biz.gold.api.GoldApi;
import com.rr.biz.gold.model.GoldModel;
import com.rr.biz.gold.model.response.GoldResponse;
import com.rr.biz.gold.ui.repository.service.GoldService;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * 阅读打开宝箱
 * <p>
 */
public class OpenBoxReward extends BaseUseCase {


  public OpenBoxReward(IRepositoryManager repositoryManager,
      Scheduler subscribeScheduler,
      Scheduler observeScheduler) {
    super(repositoryManager, subscribeScheduler, observeScheduler);
  }

  @Override
  public Observable<GoldModel> buildUseCaseObservable(Object params) {
    return getRepositoryManager().obtainRemoteService(GoldApi.class)
        .openBox()
        .map(new ResponseFunction<GoldResponse, GoldResponse>() {
        })
        .map(new Function<GoldResponse, GoldModel>() {
          @Override
          public GoldModel apply(@NonNull GoldResponse goldResponse) throws Exception {
            GoldModel goldModel = goldResponse.getData();
            goldModel.time = goldResponse.getTime();
            return goldModel;
          }
        })
        .doOnNext(new Consumer<GoldModel>() {
          @Override
          public void accept(GoldModel goldModel) throws Exception {
            // Both side effects run in doOnNext, so they happen only when a model is emitted, and
            // they run ahead of the subscriber's onNext.
            SharedPreferencesUtil.setOpenBoxTime(goldModel.time);
            GoldService goldService =
                getRepositoryManager().obtainMemoryService(GoldService.class);
            goldService.setBoxCountdown(14400);
          }
        });
  }
}
