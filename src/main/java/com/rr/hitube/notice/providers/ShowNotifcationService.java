/*
 * A router executor that shows a local in-app notice for an Integer type through
 * NotificationUtil.showNotice(int). The type must be non-null because it is unboxed. The callback
 * is never called.
 */
package com.rr.hitube.notice.providers;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.core.router.Executor;
import com.rr.hitube.notice.NotificationUtil;

@Route(path = "/notice/service/shownotice")
public class ShowNotifcationService implements Executor<Integer> {

    @Override
    public void init(Context context) {

    }

    @Override
    public void excute(Integer type, Callback callback) {
        NotificationUtil.showNotice(type);
    }
}
