/*
 * Resolves a playable URL for a download. excute rejects any bean whose type is not 1. Otherwise
 * it runs GetPlayUrl for downloadId on the IO scheduler and delivers results on the main thread.
 * Each emitted string becomes downloadUrl before the same bean goes to onCall, and errors end in
 * onFail(null).
 */
package com.rr.hitube.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.rr.biz.common.interactor.observer.UpdateUIObserver
import com.rr.biz.local.bean.DownloadBean
import com.rr.core.router.Executor
import com.rr.hitube.interactor.GetPlayUrl

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Callers reach this executor through this router path.
 */
@Route(path = "/home/service/videodownloadurl")
class VideoDownloadUrlService : Executor<DownloadBean> {

    override fun init(context: Context) {
    }

    override fun excute(downloadBean: DownloadBean, callback: Executor.Callback<in DownloadBean>) {
        // Only downloads of type 1 get their play URL resolved here
        if (downloadBean.type != 1) {
            callback.onFail(null)
            return
        }
        GetPlayUrl()
                .buildUseCaseObservable(downloadBean.downloadId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : UpdateUIObserver<String>(null) {

                    override fun onNext(src: String) {
                        super.onNext(src)
                        // Each emission overwrites downloadUrl and calls onCall again.
                        downloadBean.downloadUrl = src
                        callback.onCall(downloadBean)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        callback.onFail(null)
                    }
                })
    }
}
