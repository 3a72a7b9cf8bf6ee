/*
 * Builds and shows an in-app notice bar over the current activity. The Builder collects settings
 * into one Params object. create makes a NoticeView from the application context and copies the
 * params into it. show adds that view to the current activity's decor view and sets
 * NoticeManager's show flag. While the flag is set, later notices are queued until the view
 * removes itself and shows the next one.
 */
package com.rr.hitube.notice.ui;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.ViewGroup;
import android.view.Window;

import com.rr.biz.common.util.ActivityUtil;
import com.rr.biz.common.util.StringUtil;
import com.rr.core.appcontext.AppContextProvider;
import com.rr.hitube.notice.NoticeManager;

/**
 * 推送消息通知弹窗
 */
public class NoticeBar {

    /**
     * Stays null when the no-argument constructor is used, in which case show does nothing.
     */
    private NoticeView noticeView;

    static final class Params {

        public String iconUrl;
        public int iconResId;
        public String title;
        public String content;
        /**
         * Milliseconds the bar stays visible after sliding in, because NoticeView passes it to
         * postDelayed. The default is 2000.
         */
        public long duration;
        public int actionBarHeight = -1;
        /**
         * Read by NoticeView to pick the click destination and the analytics event.
         */
        public int type;

        public Params() {
            duration = 2000;
        }
    }

    public NoticeBar() {

    }

    public NoticeBar(Params params) {
        noticeView = new NoticeView(AppContextProvider.getInstance().getContext());
        noticeView.setParams(params);
    }


    public void show() {
        if (noticeView != null) {
            Activity activity = ActivityUtil.getCurrentActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    ViewGroup decorView = (ViewGroup) window.getDecorView();
                    // The flag is set only after the view is attached. If there is no activity or
                    // window, the flag stays unchanged.
                    decorView.addView(noticeView);
                    NoticeManager.getInstance().setShow(true);
                }
            }
        }
    }

    public static class Builder {

        private Params params;

        public Builder() {
            params = new Params();
        }

        public NoticeBar create() {
            return new NoticeBar(params);
        }

        public Builder setActionBarHeight(int actionBarHeight) {
            params.actionBarHeight = actionBarHeight;
            return this;
        }

        /**
         * Resource overloads resolve the string right away through StringUtil and store only the
         * text.
         */
        public Builder setContent(@StringRes int res) {
            this.params.content = StringUtil.getString(res);
            return this;
        }

        public Builder setContent(String content) {
            this.params.content = content;
            return this;
        }

        public Builder setDuration(long duration) {
            this.params.duration = duration;
            return this;
        }


        public Builder setIcon(@DrawableRes int resId) {
            params.iconResId = resId;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            params.iconUrl = iconUrl;
            return this;
        }

        public Builder setTitle(@StringRes int res) {
            params.title = StringUtil.getString(res);
            return this;
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setType(int type) {
            this.params.type = type;
            return this;
        }

        /**
         * Each call builds a new NoticeBar and NoticeView. NoticeView copies the params' values,
         * so changing the builder later does not affect a bar already shown.
         */
        public NoticeBar show() {
            NoticeBar noticeBar = create();
            noticeBar.show();
            return noticeBar;
        }
    }
}
