/*
 * Retrofit endpoints for card exchange, returned as RxJava Observables wrapped in BaseResponse.
 * exchange sends the chosen sku id as a query parameter. getExchangeInfo returns the list of spu
 * models to choose from.
 */
package com.rr.biz.user.api;

import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.user.model.ExchangeResultModel;
import com.rr.biz.user.model.ExchangeSpuModel;
import com.rr.core.network.annotation.BaseUrl;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseUrl("https://api.video-rewards.example/")
public interface ExchangeApi {
    /**
     * 兑换
     */
    @GET("u/wallet/cash/card/exchangeCardCode")
    Observable<BaseResponse<ExchangeResultModel>> exchange(@Query("skuId") long skuId);

    /**
     * 兑换信息
     */
    @GET("u/wallet/cash/card/getSpuList")
    Observable<BaseResponse<List<ExchangeSpuModel>>> getExchangeInfo();
}
