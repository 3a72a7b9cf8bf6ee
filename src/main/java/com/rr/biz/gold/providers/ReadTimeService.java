/*
 * Router-registered executor whose excute runs readTime on the TaskController obtained from
 * TaskController.init(). Its init hook does nothing.
 */
package com.rr.biz.gold.providers;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.gold.TaskController;
import com.rr.core.router.Executor;

@Route(path = "/gold/service/readtime")
public class ReadTimeService implements Executor {
    @Override
    public void excute(Object o, Callback callback) {
        TaskController.init().readTime();
    }

    @Override
    public void init(Context context) {

    }
}
