/*
 * Retrofit service interface whose methods each return an RxJava Observable of the shared
 * BaseResponse type, with the service root given by the BaseUrl annotation. One GET checks a phone
 * verification code sent as query parameters, one POST sends feedback as a JSON request body, and
 * one parameterless GET updates the chosen country language.
 */
package com.rr.biz.setting.api;

import com.rr.biz.common.response.BaseResponse;
import com.rr.core.network.annotation.BaseUrl;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

@BaseUrl("https://api.streamapp.example/")
public interface SettingApi {




    /**
     * 判断输入验证码是否正确
     */
    @GET("/u/user/bindMobile")
    Observable<BaseResponse> checkVerificationCode( @Query("mobile") String phone, @Query("zone") String zone, @Query("code") String code);

    /**
     *意见反馈
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("/c/user/feedback")
    Observable<BaseResponse> feedback( @Body RequestBody body);



    /**
     * 更改国家语言
     */
    @GET("/u/user/updateCountryLang")
    Observable<BaseResponse> updateChooseCountry();
}
