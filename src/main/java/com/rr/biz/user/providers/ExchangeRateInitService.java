/*
 * Executor that starts the GetExchangeRate use case once, off the main thread, then returns
 * without calling the callback. Any effect comes from the use case itself.
 */
package com.rr.biz.user.providers;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.interactor.ErrorReturnFunction;
import com.rr.biz.user.interactor.GetExchangeRate;
import com.rr.core.repository.RepositoryManager;
import com.rr.core.router.Executor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/user/service/exchangerateinit")
public class ExchangeRateInitService implements Executor {

    @Override
    public void init(Context context) {

    }

    @Override
    public void excute(Object data, Callback callback) {

        // Unlike the other use cases here, GetExchangeRate takes a repository from
        // RepositoryManager.create(null) and its own io and main-thread schedulers. The next line
        // still applies subscribeOn and observeOn to the built observable.
        GetExchangeRate getExchangeRate = new GetExchangeRate(RepositoryManager.create(null), Schedulers.io(),
                                                              AndroidSchedulers.mainThread());
        getExchangeRate.buildUseCaseObservable(null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                       .onErrorReturn(new ErrorReturnFunction<>()).subscribe();
    }
}
