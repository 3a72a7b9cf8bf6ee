/*
 * Sends a subscribe or unsubscribe request through YouTubeApi with the owner's tracking value, the
 * csn value and the stored session token. The call runs on the io scheduler and is observed on the
 * main thread. Errors are mapped by ErrorReturnFunction, and the empty subscribe ignores the
 * result.
 */
package com.rr.hitube.util

import com.rr.biz.common.http.EasyHttpManager
import com.rr.biz.common.interactor.ErrorReturnFunction
import com.rr.biz.common.util.SharedPreferencesUtil
import com.rr.hitube.api.YouTubeApi
import com.rr.hitube.model.Owner

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object SubscribedUtil {

    fun onSubscriber(subscriberName: String, owner: Owner?, csn: String?) {
        // Only the exact name unsubscribeEndpoint selects the unsubscribe tracking; any other name
        // uses the subscribe tracking, and a null owner sends null.
        val subscribedTracking = if ("unsubscribeEndpoint" == subscriberName) {
            owner?.unsubscribedTracking
        } else {
            owner?.subscribedTracking
        }
        EasyHttpManager.builderRetrofitBuilder()
                .create<YouTubeApi>(YouTubeApi::class.java)
                .subscriber(subscriberName,
                        subscribedTracking,
                        csn,
                        SharedPreferencesUtil.getSessionToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(ErrorReturnFunction())
                .subscribe()
    }
}
