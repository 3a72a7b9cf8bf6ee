// Stand-in for the Aliyun SLS Android SDK (not served): only the members this app calls.
package com.aliyun.sls.android.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The log service can't be had here, so posted log groups are kept in this process (the last 200, as
 * JSON) instead of being sent, and the callback is told of success on a background thread.
 */
public class LOGClient {
    private static final List<String> POSTED = Collections.synchronizedList(new ArrayList<String>());
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final String endpoint;

    public LOGClient(Context context, String endpoint, PlainTextAKSKCredentialProvider credentialProvider,
                     ClientConfiguration configuration) {
        this.endpoint = endpoint;
    }

    /** The log groups posted so far, as JSON, oldest first. */
    public static List<String> getPostedLogGroups() {
        synchronized (POSTED) {
            return new ArrayList<>(POSTED);
        }
    }

    /**
     * Keeps the request's log group; the callback is called on a background thread.
     *
     * @throws LogException if the request has no project, log store or logs, or cannot be encoded
     */
    public void asyncPostLog(final PostLogRequest request, final CompletedCallback<PostLogRequest, PostLogResult> callback)
            throws LogException {
        if (request == null || TextUtils.isEmpty(request.mProject) || TextUtils.isEmpty(request.mLogStoreName)
                || request.mLogGroup == null || request.mLogGroup.getLogs().isEmpty()) {
            throw new LogException("InvalidParameter", "project, log store and at least one log are required", null);
        }
        final String json;
        try {
            json = request.mLogGroup.LogGroupToJsonString();
        } catch (JSONException e) {
            throw new LogException("InvalidParameter", e.getMessage(), e, null);
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (POSTED) {
                    POSTED.add(json);
                    if (POSTED.size() > 200) {
                        POSTED.remove(0);
                    }
                }
                SLSLog.logDebug("kept log group for " + request.mProject + "/" + request.mLogStoreName + " at " + endpoint);
                if (callback != null) {
                    callback.onSuccess(request, new PostLogResult(200, UUID.randomUUID().toString()));
                }
            }
        });
    }
}
