/*
 * A router executor that fetches the Firebase instance id token asynchronously and passes it to
 * the caller's callback. The string argument is not used. If the task fails or yields no result,
 * the callback is never called, so callers cannot rely on getting a reply.
 */
package com.rr.hitube.notice.providers;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.rr.core.router.Executor;

@Route(path = "/notice/service/token")
public class FcmTokenService implements Executor<String> {

    @Override
    public void init(Context context) {

    }

    @Override
    public void excute(String s, Callback callback) {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                // A failed lookup returns silently without notifying the callback.
                if (!task.isSuccessful()) {
                    return;
                }
                InstanceIdResult result = task.getResult();
                if (null != result)
                    callback.onCall(result.getToken());
            }
        });
    }
}
