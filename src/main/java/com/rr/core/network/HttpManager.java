/*
 * Builds and caches Retrofit instances, keyed by the base URL string taken from an api interface's
 * @BaseUrl, each with Gson conversion and RxJava2 call adapters. All of them share one lazily
 * built OkHttp client whose interceptors run in order: connectivity check, token header, then the
 * debug host override. Both caches are guarded by the instance lock, so concurrent first calls
 * build only one client and one Retrofit per URL string.
 */
package com.rr.core.network;

import com.rr.biz.common.util.SettingSPUtil;
import com.rr.core.debug.Debug;
import com.rr.core.network.annotation.BaseUrl;
import com.rr.core.network.exception.NetworkErrorException;
import com.rr.core.router.Executor;
import com.rr.core.router.Router;
import com.rr.core.utils.GsonUtil;
import com.rr.core.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit instances for api interfaces annotated with {@link BaseUrl}, one per base URL, all
 * sharing one OkHttp client.
 */
public class HttpManager {

    /**
     * Used alike for the connect, read and write timeouts.
     */
    private static final long TIMEOUT_SECONDS = 15;

    private static final HttpManager INSTANCE = new HttpManager();

    private final Map<String, Retrofit> retrofits = new HashMap<>();
    private OkHttpClient client;

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    /**
     * @throws IllegalArgumentException if the interface has no @BaseUrl
     */
    public Retrofit getRetrofit(Class<?> api) {
        BaseUrl baseUrl = api.getAnnotation(BaseUrl.class);
        if (baseUrl == null) {
            throw new IllegalArgumentException(api.getName() + " has no @BaseUrl");
        }
        return getRetrofit(baseUrl.value());
    }

    /**
     * Keyed by the exact string, so two interfaces with the same base URL share one Retrofit,
     * while URLs differing only in case or a trailing slash get separate entries.
     */
    private synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(networkCheckInterceptor())
                    .addInterceptor(tokenInterceptor())
                    .addInterceptor(customHostInterceptor())
                    .build();
        }
        return client;
    }

    /**
     * Sends the signed-in user's token (from the route /user/service/token) in the "token" header.
     */
    static Interceptor tokenInterceptor() {
        return chain -> {
            // The one-element array lets the anonymous callback store the token. It is read right
            // after excute returns, so only a callback that runs before excute returns takes
            // effect.
            String[] token = new String[1];
            Router.getInstance().buildExecutor("/user/service/token")
                    .callback(new Executor.Callback<String>() {
                        @Override
                        public void onCall(String result) {
                            token[0] = result;
                        }

                        @Override
                        public void onFail(Executor.ExecutionError error) {
                        }
                    }).excute();
            Request request = chain.request();
            // A failed lookup, or a null or empty token, leaves the request without the header.
            if (token[0] != null && !token[0].isEmpty()) {
                request = request.newBuilder().header("token", token[0]).build();
            }
            return chain.proceed(request);
        };
    }

    /**
     * Fails a request at once with {@link NetworkErrorException} when the device has no connection.
     */
    public static Interceptor networkCheckInterceptor() {
        return chain -> {
            if (!NetworkUtils.isNetworkAvailable()) {
                throw new NetworkErrorException("No network connection");
            }
            return chain.proceed(chain.request());
        };
    }

    /**
     * In debug builds, when the custom IP setting holds "host[:port]" (optionally with a scheme),
     * sends each request to that host and port instead, keeping the path and query. Without a
     * scheme http is used.
     */
    public static Interceptor customHostInterceptor() {
        return chain -> {
            Request request = chain.request();
            // The debug flag and the setting are read on every request, so a changed custom IP
            // takes effect without rebuilding the client.
            if (Debug.isDebug()) {
                HttpUrl custom = parseCustomHost(SettingSPUtil.getCustomizeIP());
                if (custom != null) {
                    // Example: the setting "devbox:8080" turns an https request on port 443 into
                    // http on port 8080, keeping the same path and query.
                    HttpUrl url = request.url().newBuilder()
                            .scheme(custom.scheme())
                            .host(custom.host())
                            .port(custom.port())
                            .build();
                    request = request.newBuilder().url(url).build();
                }
            }
            return chain.proceed(request);
        };
    }

    static HttpUrl parseCustomHost(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String text = value.trim();
        if (!text.contains("://")) {
            text = "http://" + text;
        }
        // HttpUrl.parse returns null for text it cannot parse, and the request then goes out
        // unchanged.
        return HttpUrl.parse(text);
    }
}
