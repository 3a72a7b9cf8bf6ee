/*
 * Retrofit calls to the app's backend for script version data and skin settings, each returned
 * inside a BaseResponse envelope.
 */
package com.rr.hitube.api;

import com.rr.biz.common.response.BaseResponse;
import com.rr.core.network.annotation.BaseUrl;
import com.rr.hitube.model.JsVersionModel;
import com.rr.hitube.model.SkinModel;

import io.reactivex.Observable;

import retrofit2.http.GET;

@BaseUrl("http://api.service.example/")
public interface SkinApi {

    @GET("content/js/version")
    Observable<BaseResponse<JsVersionModel>> getJsLoadUrl();

    @GET("content/skin/setting")
    Observable<BaseResponse<SkinModel>> getSkin();
}
