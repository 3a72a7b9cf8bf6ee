/*
 * Unsubscribes from the topic that NoticeInitService subscribes to: "thor" plus the argument in
 * release builds, the bare argument in debug. Both classes must build the name the same way for
 * sign-out to work.
 */
package com.rr.hitube.notice.providers;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.firebase.messaging.FirebaseMessaging;
import com.rr.core.debug.Debug;
import com.rr.core.router.Executor;

@Route(path = "/notice/service/noticesignout")
public class NoticeSignOutService implements Executor<String> {

    @Override
    public void init(Context context) {

    }

    @Override
    public void excute(String s, Callback callback) {

        if (!Debug.isDebug()) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("thor" + s);
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(s);
        }
    }
}
