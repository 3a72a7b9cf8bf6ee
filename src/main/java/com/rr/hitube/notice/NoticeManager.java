/*
 * Keeps a process-wide queue of pending notice builders and a flag that says whether a notice bar
 * is on screen. NotificationUtil queues builders while the flag is set. NoticeView takes the next
 * builder after it removes itself.
 */
package com.rr.hitube.notice;

import com.rr.hitube.notice.ui.NoticeBar;

import java.util.concurrent.ArrayBlockingQueue;

public class NoticeManager {
    private volatile static NoticeManager instance;
    ArrayBlockingQueue noticeQueue;
    boolean isShow;

    public NoticeManager() {
        noticeQueue = new ArrayBlockingQueue(10);
    }

    public static NoticeManager getInstance() {
        if (instance == null) {
            synchronized (NoticeManager.class) {
                if (instance == null) {
                    instance = new NoticeManager();
                }
            }
        }
        return instance;
    }


    public void add(NoticeBar.Builder builder) {
        // ArrayBlockingQueue.add throws IllegalStateException once 10 builders are already
        // waiting.
        noticeQueue.add(builder);
    }

    public NoticeBar.Builder getNotice() {
        // An empty queue clears the flag, so the next showNotice displays at once instead of
        // queueing.
        if (noticeQueue.size() == 0) {
            isShow = false;
            return null;
        }

        return (NoticeBar.Builder) noticeQueue.poll();
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
