/*
 * Fetches the coin-to-money polling list, converts the response envelope to its PollingListModel
 * with CommonFunction, and stores that model in the in-memory GoldService before emitting it. As a
 * result, the stored list is already updated when a subscriber receives it.
 */
package com.rr.biz.gold.interactor;

import com.rr.biz.common.interactor.CommonFunction;
import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.gold.api.GoldApi;
import com.rr.biz.gold.model.PollingListModel;
import com.rr.biz.gold.ui.repository.service.GoldService;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

public class GetPolling extends BaseUseCase {

  public GetPolling(IRepositoryManager repositoryManager, Scheduler subscribeScheduler,
      Scheduler observeScheduler) {
    super(repositoryManager, subscribeScheduler, observeScheduler);
  }

  @Override
  public Observable<PollingListModel> buildUseCaseObservable(Object params) {
    return getRepositoryManager().obtainRemoteService(GoldApi.class)
        .getPollingList()
        .map(new CommonFunction<BaseResponse<PollingListModel>, PollingListModel>() {
        })
        .doOnNext(new Consumer<PollingListModel>() {
          @Override
          public void accept(PollingListModel pollingListModel) throws Exception {
            // The service is looked up on each emission rather than held in a field, and every new
            // fetch replaces the stored model.
            GoldService goldService = getRepositoryManager().obtainMemoryService(GoldService.class);
            goldService.setPollingListModel(pollingListModel);
          }
        });
  }
}
