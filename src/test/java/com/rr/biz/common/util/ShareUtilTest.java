/*
 * Signs a user in through the UserLogin use case on trampoline schedulers, so the login runs on
 * the calling thread. It then calls ShareUtil.shareCallback and polls the local server until its
 * share counter has risen by one.
 */
package com.rr.biz.common.util;

import com.rr.biz.common.interactor.UseCaseParam;
import com.rr.biz.user.interactor.UserLogin;
import com.rr.core.repository.RepositoryManager;
import com.rr.hitube.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;

public class ShareUtilTest extends AppTestBase {

    /** A signed-in user's share is reported to the backend, which records it for that user. */
    @Test
    public void shareCallbackReportsShare() throws Exception {
        new UserLogin(RepositoryManager.create(null), Schedulers.trampoline(), Schedulers.trampoline())
                .buildUseCaseObservable(new UseCaseParam<>("share-user")).blockingFirst();
        // The count is taken before sharing, so the check is relative to whatever earlier shares
        // the server already holds.
        int before = shares();
        ShareUtil.shareCallback(ShareUtil.VIDEO_SHARE_TYPE);
        waitFor(() -> shares() == before + 1);
    }

    /**
     * Fetches the server's clock endpoint and returns data.shares from its JSON; a body without
     * that key throws and fails the test.
     */
    private static int shares() throws Exception {
        Request request = new Request.Builder().url("http://127.0.0.1:" + server().port() + "/standin/clock").build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        return new JSONObject(body).getJSONObject("data").getInt("shares");
    }
}
