/*
 * A routable executor that starts the GetMineModel use case whenever it is executed and ignores
 * its result.
 */
package com.rr.biz.user.providers

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.rr.biz.common.interactor.ErrorReturnFunction
import com.rr.biz.user.interactor.GetMineModel
import com.rr.biz.user.model.MineModel
import com.rr.core.router.Executor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Route(path = "/user/service/mineinit")
class MineInitService : Executor<Any?> {

    override fun init(context: Context) {
    }

    override fun excute(target: Any?, callback: Executor.Callback<*>?) {
        // The use case runs on the io scheduler and delivers on the main thread; onErrorReturn
        // replaces an error with a value, so the stream completes instead of failing, and
        // subscribe() has no observer, so emitted values are dropped.
        GetMineModel().buildUseCaseObservable(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(ErrorReturnFunction<MineModel>())
                .subscribe()
    }

}
