/*
 * Router-registered executor that fetches the hourly reward and hands it to a UI observer as a
 * JSON string.
 */
package com.rr.biz.gold.providers;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.biz.gold.interactor.GetHourReward;
import com.rr.core.repository.RepositoryManager;
import com.rr.core.router.Executor;
import com.rr.core.utils.GsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/gold/service/hourreward")
public class HourRewardService implements Executor<UpdateUIObserver> {
    @Override
    public void excute(UpdateUIObserver updateUIObserver, Callback callback) {
        // Builds the GetHourReward observable directly with null params and turns each response
        // into JSON with Gson. The fetch runs on the io scheduler and results arrive on the main
        // thread, so the observer's callbacks may touch views.
        new GetHourReward(RepositoryManager.create(null),
                Schedulers.io(), AndroidSchedulers.mainThread())
                .buildUseCaseObservable(null)
                .map(integerDataResponse -> GsonUtil.getGson().toJson(integerDataResponse))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(updateUIObserver);

    }

    @Override
    public void init(Context context) {

    }
}
