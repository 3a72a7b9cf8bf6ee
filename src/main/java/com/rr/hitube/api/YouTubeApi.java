/*
 * Retrofit calls to the video site. Each fixed URL is absolute and so overrides any base URL,
 * while the @Url methods take a full URL supplied by the caller. Paging calls pass back ctoken,
 * continuation and itct values from an earlier response. The POSTs send form-encoded fields; for
 * subscriber, "subscribeEndpoint" gives service_ajax?name=subscribeEndpoint with sej, csn and
 * session_token in the body.
 */
package com.rr.hitube.api;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Pages of the video site, fetched as raw text (EasyHttpManager) and reshaped by index.js.
 */
public interface YouTubeApi {

    @GET("https://www.youtube.com/?app=desktop")
    Observable<String> getPageInfo();

    @GET("https://www.youtube.com/browse_ajax")
    Observable<String> loadMoreInfo(@Query("ctoken") String ctoken,
                                    @Query("continuation") String continuation,
                                    @Query("itct") String itct);

    /**
     * Retrofit omits a null query value, so getVideoDetail(id, null) requests watch?v=id alone.
     */
    @GET("https://www.youtube.com/watch")
    Observable<String> getVideoDetail(@Query("v") String videoId, @Query("pbj") String pbj);

    @GET
    Observable<String> getPlayerUrl(@Url String url);

    @GET("https://www.youtube.com/results")
    Observable<String> search(@Query("search_query") String keyword);

    @GET("https://www.youtube.com/results")
    Observable<String> searchMore(@Query("itct") String itct,
                                  @Query("ctoken") String ctoken,
                                  @Query("continuation") String continuation,
                                  @Query("search_query") String keyword);

    @GET("https://www.youtube.com/feed/guide_builder")
    Observable<String> getGuide();

    /**
     * channelId fills the {channelId} path segment and is URL-encoded by Retrofit.
     */
    @GET("https://www.youtube.com/channel/{channelId}")
    Observable<String> getChannelList(@Path("channelId") String channelId);

    @GET("https://www.youtube.com/feed/trending")
    Observable<String> getTrending();

    @GET("https://www.youtube.com/feed/channels")
    Observable<String> getChannels();

    @GET("https://www.youtube.com/feed/history")
    Observable<String> getHistory();

    /**
     * The continuation argument is sent as the ctoken query parameter.
     */
    @GET("https://www.youtube.com/browse_ajax")
    Observable<String> loadMoreHistory(@Query("ctoken") String continuation, @Query("itct") String itct);

    @GET("https://www.youtube.com/playlist")
    Observable<String> getPlayList(@Query("list") String listId);

    @GET("https://www.youtube.com/channel/{channelId}/about")
    Observable<String> getOwnerInfo(@Path("channelId") String channelId);

    @GET
    Observable<String> syncWatchTime(@Url String url);

    /**
     * name=likeEndpoint is fixed in the URL, while the tracking params, csn and session token go
     * in the form body.
     */
    @FormUrlEncoded
    @POST("https://www.youtube.com/service_ajax?name=likeEndpoint")
    Observable<String> likeOrDislike(@Field("sej") String params,
                                     @Field("csn") String csn,
                                     @Field("session_token") String sessionToken);

    /**
     * endpoint is "subscribeEndpoint" or "unsubscribeEndpoint".
     */
    @FormUrlEncoded
    @POST("https://www.youtube.com/service_ajax")
    Observable<String> subscriber(@Query("name") String endpoint,
                                  @Field("sej") String trackingParams,
                                  @Field("csn") String csn,
                                  @Field("session_token") String sessionToken);
}
