/*
 * Executor at the audit route that starts the Audit use case in the background and returns at
 * once. It never calls the supplied callback.
 */
package com.rr.biz.user.providers;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.interactor.ErrorReturnFunction;
import com.rr.biz.user.interactor.Audit;
import com.rr.core.router.Executor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/user/service/audit")
public class AuditService implements Executor {

    @Override
    public void init(Context context) {

    }

    @Override
    public void excute(Object data, Callback callback) {

        Audit audit = new Audit();
        // Runs on the io scheduler and is observed on the main thread. onErrorReturn replaces an
        // error with an item from ErrorReturnFunction, then completes.
        audit.buildUseCaseObservable(null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
             .onErrorReturn(new ErrorReturnFunction<>()).subscribe();
    }
}
