/*
 * Builds, once per process, a Retrofit whose OkHttp client runs a network check, then the session
 * interceptor, then a custom host interceptor, in that order. Calls made with absolute URLs go
 * where the URL says; the default base URL only fills in relative ones. Response bodies declared
 * as String pass through StringConverterFactory, other types fall through to Gson, and return
 * types are adapted to RxJava 2 streams.
 */
package com.rr.biz.common.http;

import android.text.TextUtils;

import com.rr.biz.common.constants.Constant;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.network.HttpManager;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for absolute URLs (the video site and other web pages). Bodies declared as String are
 * returned as raw text; requests to the video site carry the stored web-session values.
 */
public class EasyHttpManager {
    private static final String DEFAULT_BASE_URL = "https://www.youtube.com/";
    private static final String SITE_HOST = "youtube.com";

    /**
     * volatile so the double-checked lock in builderRetrofitBuilder hands other threads a fully
     * built instance.
     */
    private static volatile Retrofit retrofit;

    /**
     * The first caller builds the client and Retrofit under the class lock; later callers return
     * the cached instance without locking, so timeouts and interceptors are fixed by that first
     * call.
     */
    public static Retrofit builderRetrofitBuilder() {
        if (retrofit == null) {
            synchronized (EasyHttpManager.class) {
                if (retrofit == null) {
                    // Interceptors run in the order added, so the network check happens before any
                    // header is added, and the custom host interceptor runs last, with the session
                    // headers already on the request.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .addInterceptor(HttpManager.networkCheckInterceptor())
                            .addInterceptor(new SessionInterceptor())
                            .addInterceptor(HttpManager.customHostInterceptor())
                            .build();
                    // Retrofit asks converter factories in the order added, so the String factory
                    // must come before Gson; otherwise Gson, which accepts any type, would try to
                    // parse a String body as JSON.
                    retrofit = new Retrofit.Builder()
                            .baseUrl(DEFAULT_BASE_URL)
                            .client(client)
                            .addConverterFactory(new StringConverterFactory())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }

    /**
     * Adds the user agent and, for the video site, the stored cookie, token and client values.
     */
    static class SessionInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // A User-Agent set by the call itself wins; only requests without one get the app
            // default.
            if (request.header("User-Agent") == null) {
                builder.header("User-Agent", Constant.UA);
            }
            // The suffix test covers the bare host and every subdomain of it.
            if (request.url().host().endsWith(SITE_HOST)) {
                String cookie = SharedPreferencesUtil.getYoutubeCookie(AppContextProvider.getInstance().getContext());
                // An empty stored cookie falls back to the built-in default cookie.
                putIfAbsent(request, builder, "Cookie", TextUtils.isEmpty(cookie) ? Constant.COOKIE : cookie);
                // The client headers below are sent only when a value is stored; a missing or
                // empty preference leaves that header out.
                putIfAbsent(request, builder, "X-YouTube-Client-Name", SharedPreferencesUtil.getYoutuVersionName());
                putIfAbsent(request, builder, "X-YouTube-Client-Version", SharedPreferencesUtil.getYoutuVersion());
                putIfAbsent(request, builder, "X-YouTube-Identity-Token", SharedPreferencesUtil.getYouTubeToken());
                putIfAbsent(request, builder, "X-YouTube-Variants-Checksum", SharedPreferencesUtil.getYoutuCheckSum());
                putIfAbsent(request, builder, "X-YouTube-Page-CL", SharedPreferencesUtil.getPageCl());
                putIfAbsent(request, builder, "X-YouTube-Page-Label", SharedPreferencesUtil.getPageLabel());
            }
            return chain.proceed(builder.build());
        }

        /**
         * Reads the header from the original request, not the builder, so a header the caller set
         * is never overwritten; null or empty values are skipped.
         */
        private static void putIfAbsent(Request request, Request.Builder builder, String name, String value) {
            if (request.header(name) == null && !TextUtils.isEmpty(value)) {
                builder.header(name, value);
            }
        }
    }

    /**
     * Hands response bodies declared as String back as raw text.
     */
    static class StringConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit this factory declines the type, so the next factory
            // (Gson) handles it. ResponseBody::string reads the whole body into memory and closes
            // it.
            if (type != String.class) return null;
            return (Converter<ResponseBody, String>) ResponseBody::string;
        }
    }
}
