/*
 * Retrofit declaration of the GET request that returns the mine-page model wrapped in a
 * BaseResponse.
 */
package com.rr.biz.user.api

import com.rr.biz.common.response.BaseResponse
import com.rr.biz.user.model.MineModel
import com.rr.core.network.annotation.BaseUrl
import io.reactivex.Observable
import retrofit2.http.GET

@BaseUrl("http://api.videoservice.example/")
interface MineApi {
    @GET("content/mine")
    fun getMineBanner(): Observable<BaseResponse<MineModel>>
}
