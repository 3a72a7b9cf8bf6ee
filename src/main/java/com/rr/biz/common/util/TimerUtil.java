package com.rr.biz.common.util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * One shared main-thread repeating timer.
 */
public class TimerUtil {
    private static Disposable timer;

    /**
     * Runs the task every period on the main thread, replacing any running timer.
     */
    public static synchronized void interval(long periodMs, Runnable task) {
        cancel();
        timer = Observable.interval(periodMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> task.run());
    }

    public static synchronized void cancel() {
        if (timer != null) {
            timer.dispose();
            timer = null;
        }
    }
}
