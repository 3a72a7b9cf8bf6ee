/*
 * Fetches the tab list over the network, caches it as JSON in shared preferences and reports the
 * outcome to an optional callback. The fetch and the cache write run on an IO thread, while the
 * callback runs on the main thread.
 */
package com.rr.biz.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.rr.biz.common.api.ContentApi
import com.rr.biz.common.interactor.CommonFunction
import com.rr.biz.common.interactor.observer.UpdateUIObserver
import com.rr.biz.common.model.TabListModel
import com.rr.biz.common.util.SettingSPUtil
import com.rr.biz.common.util.SharedPreferencesUtil
import com.rr.core.debug.Debug
import com.rr.core.network.HttpManager
import com.rr.core.router.Executor
import com.rr.core.utils.GsonUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Description   :获取Tab共用信息
 */
@Route(path = "/common/service/tabinit")
class GetTabListService : Executor<Boolean> {
    override fun init(context: Context?) {

    }

    /**
     * When o is false the fetch and the cache write still happen, but no network outcome reaches
     * the callback.
     */
    override fun excute(o: Boolean, callback: Executor.Callback<in Boolean>?) {
        //debug 模式下未打开Tab开关时清空缓存的Tab
        if (Debug.isDebug() && !SettingSPUtil.isOpenTab()) {
            // This overwrites any cached tab JSON, and unlike the network path, this branch
            // reports true whatever o is.
            SharedPreferencesUtil.saveAppTab("")
            callback?.onCall(true)
            return
        }
        // doOnNext comes before observeOn, so the JSON is saved on the IO thread before onNext
        // reports success.
        HttpManager.getInstance()
                .getRetrofit(ContentApi::class.java)
                .create(ContentApi::class.java)
                .getTabList()
                .map(CommonFunction())
                .doOnNext { tabListModel -> SharedPreferencesUtil.saveAppTab(GsonUtil.getGson().toJson(tabListModel)) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : UpdateUIObserver<TabListModel>(null) {
                    // An error raised before doOnNext leaves the previously cached tabs in place.
                    override fun onError(e: Throwable) {
                        if (o) {
                            callback?.onCall(false)
                        }
                    }

                    override fun onNext(t: TabListModel) {
                        if (o) {
                            callback?.onCall(true)
                        }
                    }
                })
    }

}
