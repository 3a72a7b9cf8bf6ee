/*
 * Retrofit declarations for sharing: one fetches all sharing messages for a given sharingType
 * query value, the other calls the share callback endpoint with a type query value, both as RxJava
 * Observables.
 */
package com.rr.biz.common.api;

import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.common.response.ShareResponse;
import com.rr.core.network.annotation.BaseUrl;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseUrl(value = "http://api.app-backend.example/")
public interface ShareApi {

    @GET("u/quest/sharing/getAllSharingMessage")
    Observable<ShareResponse> getShareContent(@Query("sharingType") String sharingType);

    @GET("u/share/callback")
    Observable<BaseResponse> shareCallback(@Query("type") String type);
}
