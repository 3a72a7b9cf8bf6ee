package com.rr.hitube.api;

import com.rr.biz.common.response.BaseResponse;
import com.rr.core.network.annotation.BaseUrl;
import com.rr.hitube.response.UpgradeResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

@BaseUrl("http://api.service.example/")
public interface DownloadApi {

    @GET("content/version/android")
    Observable<BaseResponse<UpgradeResponse>> autoUpgrade();

    /**
     * Raw page text of an absolute URL (Instagram post JSON, SoundCloud resolve).
     */
    @GET
    Observable<String> getDownloadUrl(@Url String url);
}
