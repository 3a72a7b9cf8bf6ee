/*
 * Sends key-value records to the Aliyun Log Service through one shared LOGClient. The client is
 * built once, on the first call to getInstance, with the application context and fixed timeout,
 * retry and concurrency limits. e wraps a non-empty message under the key "error" and passes it to
 * log. log adds a timestamp in seconds, packs the map into one log group and posts it
 * asynchronously.
 */
package com.rr.biz.common.manager;

import android.text.TextUtils;

import com.aliyun.sls.android.sdk.ClientConfiguration;
import com.aliyun.sls.android.sdk.LOGClient;
import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.SLSLog;
import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.model.Log;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;
import com.rr.biz.common.util.MapParams;
import com.rr.core.appcontext.AppContextProvider;

import java.util.Map;

/**
 * Describe：日志系统管理
 */
public class LogTailManager {
    /**
     * Region host handed to the LOGClient in the constructor; changing the field after
     * construction has no effect on the client.
     */
    private String endpoint = "ap-southeast-3.log.aliyuncs.com";
    private LOGClient logClient;

    private LogTailManager() {
        PlainTextAKSKCredentialProvider credentialProvider = new PlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(15 * 1000); // 连接超时
        configuration.setSocketTimeout(15 * 1000); // socket超时
        configuration.setMaxConcurrentRequest(5); // 最大并发请求数
        configuration.setMaxErrorRetry(2); // 失败后最大重试次数
        configuration.setCachable(true);
        configuration.setConnectType(ClientConfiguration.NetworkPolicy.WWAN_OR_WIFI);
        SLSLog.enableLog(); // log打印在控制台
        // Runs once, when Inner is first loaded, so AppContextProvider must already hold a context
        // by the first call to getInstance or e.
        logClient = new LOGClient(AppContextProvider.getInstance().getContext(), endpoint, credentialProvider, configuration);
    }

    /**
     * 上报错误信息到日志服务，空信息不上报
     */
    public static void e(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        LogTailManager.getInstance().log(new MapParams.MapBuilder().buildParams("error", msg).build());
    }

    public static LogTailManager getInstance() {
        // Inner is loaded on the first call, so the client is created lazily, and JVM class
        // initialisation makes that creation happen once even across threads.
        return Inner.singleInstance;
    }

    public void log(Map<String, String> params) {
        log(params, false);
    }

    /**
     * isThor only switches the log group's source between its two literal values; topic, project
     * and logstore stay the same. A null params throws NullPointerException, which the
     * LogException catch does not handle.
     */
    public void log(Map<String, String> params, boolean isThor) {
        try {
            LogGroup logGroup = new LogGroup("JSAnalyse", isThor ? "Thor" : "YouTube");
            Log log = new Log();
            // Timestamp in whole seconds, e.g. 1700000123456 ms becomes "1700000123"; it is added
            // before the caller's entries.
            log.PutContent("current time ", System.currentTimeMillis() / 1000 + "");
            for (Map.Entry<String, String> entry : params.entrySet()) {
                log.PutContent(entry.getKey(), entry.getValue());
            }
            logGroup.PutLog(log);

            PostLogRequest request = new PostLogRequest("thor-prd", "thor-android", logGroup);
            logClient.asyncPostLog(request, new CompletedCallback<PostLogRequest, PostLogResult>() {
                @Override
                public void onSuccess(PostLogRequest request, PostLogResult result) {
                }

                @Override
                public void onFailure(PostLogRequest request, LogException exception) {
                }
            });
        } catch (LogException e) {
            // Only LogException is caught; it is printed and the call returns normally, so callers
            // never learn the record was not posted.
            e.printStackTrace();
        }
    }

    private static class Inner {
        private static LogTailManager singleInstance = new LogTailManager();
    }
}
