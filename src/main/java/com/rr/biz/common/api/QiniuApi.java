/*
 * Retrofit interface whose single call fetches an upload token, emitted through an RxJava
 * Observable inside the shared BaseResponse envelope.
 */
package com.rr.biz.common.api;

import com.rr.biz.common.model.QiniuToken;
import com.rr.biz.common.response.BaseResponse;
import com.rr.core.network.annotation.BaseUrl;

import io.reactivex.Observable;

import retrofit2.http.GET;

@BaseUrl(value = "http://api.app-backend.example/")
public interface QiniuApi {

    @GET("content/common/uploadToken")
    Observable<BaseResponse<QiniuToken>> getToken();
}
