/*
 * Retrofit calls to the app's backend for category and special lists, a read-time request and
 * per-video logging.
 */
package com.rr.hitube.api;

import com.rr.biz.common.model.BaseListModel;
import com.rr.biz.common.response.BaseResponse;
import com.rr.core.network.annotation.BaseUrl;
import com.rr.hitube.model.VideoLog;
import com.rr.hitube.response.SpecialListResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@BaseUrl("http://api.service.example/")
public interface VideoApi {

    /**
     * 推荐分类
     */
    @GET("content/category/list")
    Observable<BaseResponse<BaseListModel>> list();

    /**
     * 专题
     */
    @GET("content/special/list")
    Observable<SpecialListResponse> specialList();

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of relative to
     * the base URL's path.
     */
    @GET("/time/read")
    Observable<BaseResponse> readTime();

    /**
     * A POST whose videoId travels in the query string; no body is declared.
     */
    @POST("u/timequest/video")
    Observable<BaseResponse<VideoLog>> videoLog(@Query("videoId") String videoId);
}
