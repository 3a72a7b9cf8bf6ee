/*
 * Retrofit endpoints that stream a response body from an absolute URL; the second variant also
 * sends a Range header so a byte range can be requested.
 */
package com.rr.biz.download.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {
	@Streaming
	@GET
	Observable<ResponseBody> download(@Url String url);

	@Streaming
	@GET
	Observable<ResponseBody> download(@Url String url, @Header("Range") String range);
}
