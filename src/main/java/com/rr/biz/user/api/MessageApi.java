/*
 * Retrofit endpoints for the message centre: a paged message list filtered by msgType, the unread
 * count, and today's coin record. Paging uses pageSize and pageIndex query parameters exactly as
 * the caller passes them.
 */
package com.rr.biz.user.api;

import com.rr.biz.common.response.BaseListResponse;
import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.user.model.MessageModel;
import com.rr.biz.user.model.MessageUnReadModel;
import com.rr.biz.user.model.RecordModel;
import com.rr.core.network.annotation.BaseUrl;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The leading slash on the coin-record path makes Retrofit resolve it from the host root instead
 * of appending it to the base URL's path.
 */
@BaseUrl("https://api.video-rewards.example/")
public interface MessageApi {
    /**
     * 获取消息列表
     */
    @GET("u/message/list")
    Observable<BaseListResponse<MessageModel>> getMessageList(@Query("msgType") String msgType, @Query("pageSize") int pageSize
            , @Query("pageIndex") int pageIndex);

    /**
     * 获取未读消息
     */
    @GET("u/message/unreadCount")
    Observable<BaseResponse<MessageUnReadModel>> getUnReadMessage();

    /**
     * 金币明细
     */
    @GET("/u/wallet/coins/findGold2CoinsRecordToday")
    Observable<BaseResponse<RecordModel>> getCoinsRecord();
}
