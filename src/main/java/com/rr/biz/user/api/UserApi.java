/*
 * Retrofit endpoints for login, user profile, exchange rate, country update, audit and paged coin
 * and gold history. The interactors wrap these calls in use cases. Login, user info and the two
 * history calls return dedicated response types, while the others use BaseResponse. getToken's
 * annotation holds a full URL, which Retrofit uses in place of the base URL.
 */
package com.rr.biz.user.api;

import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.user.model.ExchangeRateModel;
import com.rr.biz.user.model.response.CoinsRecordResponse;
import com.rr.biz.user.model.response.GoldRecordResponse;
import com.rr.biz.user.model.response.LoginResponse;
import com.rr.biz.user.model.response.UserInfoResponse;
import com.rr.core.network.annotation.BaseUrl;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@BaseUrl("https://api.video-rewards.example/")
public interface UserApi {
    /**
     * Fixed page size that GetCoinsRecord and GetGoldRecord pass with every history request.
     */
    int PAGE_SIZE = 20;

    /**
     * 获取token
     */
    @GET("https://www.youtube.com/")
    Observable<String> getToken();

    /**
     * 登录
     */
    @GET("user/loginByToken")
    Observable<LoginResponse> login(@Query("accessToken") String token);

    /**
     * 获取用户信息
     */
    @GET("u/user/info")
    Observable<UserInfoResponse> getUserInfo();

    /**
     * 获取兑换比例
     */
    @GET("/wallet/findCoins2MoneyRateToday")
    Observable<BaseResponse<ExchangeRateModel>> getExchangeRate();

    /**
     * 修改国家
     */
    @GET("/u/user/updateCountryLang")
    Observable<BaseResponse> updateChooseCountry();

    /**
     * 审核
     */
    @POST("u/user/audit")
    Observable<BaseResponse> audit();

    /**
     * The caller supplies the page index; the page size is sent as its own query parameter.
     */
    @GET("u/wallet/coins/findCoinsRecordOfCurrentUser")
    Observable<CoinsRecordResponse> findCoinsRecordOfCurrentUser(@Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize);

    @GET("u/wallet/gold/findGoldRecordOfCurrentUser")
    Observable<GoldRecordResponse> findGoldRecordOfCurrentUser(@Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize);

}
