/*
 * Retrofit interface with a single GET call that returns the tab list, wrapped in BaseResponse, as
 * an RxJava Observable.
 */
package com.rr.biz.common.api

import com.rr.biz.common.model.TabListModel
import com.rr.biz.common.response.BaseResponse
import com.rr.core.network.annotation.BaseUrl
import io.reactivex.Observable
import retrofit2.http.GET

@BaseUrl("http://api.video-app.example/")
interface ContentApi {
    /**
     * 获取Tab列表
     */
    @GET("content/tabList")
    fun getTabList(): Observable<BaseResponse<TabListModel>>
}
