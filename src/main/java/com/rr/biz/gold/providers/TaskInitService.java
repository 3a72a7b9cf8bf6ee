/*
 * Router-registered executor that starts the TaskController's polling when run. The controller is
 * obtained through TaskController.init() on each excute call, and init(Context) has no work to do.
 */
package com.rr.biz.gold.providers;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.gold.TaskController;
import com.rr.core.router.Executor;

/**
 * 开始计时任务
 */
@Route(path = "/gold/service/init")
public class TaskInitService implements Executor<Object> {

    @Override
    public void excute(Object o, Callback callback) {
        TaskController.init().startPolling();
    }

    @Override
    public void init(Context context) {

    }
}
