/*
 * Declares the Retrofit endpoints for the gold module, each returning an RxJava Observable: the
 * page data, invitation-code binding, the hourly and box rewards, sign-in, server time and the
 * coin-to-money polling list. The use cases in the interactor package obtain it through the
 * repository manager.
 */
package com.rr.biz.gold.api;

import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.gold.model.PollingListModel;
import com.rr.biz.gold.model.response.GoldPageResponse;
import com.rr.biz.gold.model.response.GoldResponse;
import com.rr.core.network.annotation.BaseUrl;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@BaseUrl("http://api.service.example/")
public interface GoldApi {

  @GET("u/activity/page")
  Observable<GoldPageResponse> getGoldPage();

  @GET("u/relation/bindInvitationCode")
  Observable<BaseResponse> bindInvitationCode(@Query("invitationCode") String invitationCode);

  @POST("u/timequest/hour")
  Observable<GoldResponse> hour();

  // 签到
  @POST("u/activity/signIn")
  Observable<BaseResponse> signIn();

  @GET("/time/read")
  Observable<BaseResponse> readTime();

  @POST("u/activity/openBox")
  Observable<GoldResponse> openBox();

  @GET("/wallet/coins/getCoins2MoneyPollingList")
  Observable<BaseResponse<PollingListModel>> getPollingList();
}
