/*
 * Shows in-app notice bars. The int overload builds title, content and icon from string and
 * drawable resources for a local event type. The builder overload either queues the builder in
 * NoticeManager while another bar is on screen or shows it directly. Both routes end in
 * NoticeBar.Builder.show, which attaches a NoticeView to the current activity.
 */
package com.rr.hitube.notice;

import android.app.Activity;
import android.widget.PopupWindow;

import com.rr.biz.common.util.ActivityUtil;
import com.rr.biz.common.util.StringUtil;
import com.rr.hitube.notice.ui.NoticeBar;

public class NotificationUtil extends PopupWindow {

    public static void showNotice(int type) {
        String title = null;
        String content = null;
        int resourceId = 0;
        // Types 1 to 8 each pick resources. Type 3 sets no content, so NoticeView keeps the
        // content line hidden. Any other type leaves title and content null and the icon at 0. The
        // type is passed to setType unchanged, so NoticeView routes clicks by the same number.
        switch (type) {
            case 1:
                title = StringUtil.getString(R.string.notice_title_sign_in);
                content = StringUtil.getString(R.string.notice_content_sign_in);
                resourceId = R.mipmap.ic_me_sign_in;
                break;
            case 2:
                title = StringUtil.getString(R.string.notice_title_box);
                content = StringUtil.getString(R.string.notice_content_box);
                resourceId = R.mipmap.ic_box_gold;
                break;
            case 3:
                title = StringUtil.getString(R.string.notice_title_share);
                resourceId = R.mipmap.ic_mission_share;
                break;
            case 4:
                title = StringUtil.getString(R.string.notice_title_withdraw);
                content = StringUtil.getString(R.string.notice_content_withdraw);
                resourceId = R.mipmap.ic_me_withdraw;
                break;
            case 5:
                title = StringUtil.getString(R.string.notice_title_income);
                content = StringUtil.getString(R.string.notice_content_income);
                resourceId = R.mipmap.ic_me_income;
                break;
            case 6:  //进贡提现
                title = StringUtil.getString(R.string.notice_title_tribute);
                content = StringUtil.getString(R.string.notice_content_tribute);
                resourceId = R.mipmap.ic_me_invite;
                break;

            case 7:  //金币变化
                title = StringUtil.getString(R.string.notice_title_change);
                content = StringUtil.getString(R.string.notice_content_change);
                resourceId = R.mipmap.ic_me_income;
                break;

            case 8:  //任务招募
                title = StringUtil.getString(R.string.notice_title_recruit);
                content = StringUtil.getString(R.string.notice_content_recruit);
                resourceId = R.mipmap.ic_mission_invite;
                break;
        }
        NoticeBar.Builder builder = new NoticeBar.Builder()
                .setTitle(title)
                .setContent(content)
                .setType(type)
                .setIcon(resourceId);
        showNotice(builder);
    }

    public static void showNotice(NoticeBar.Builder builder) {
        // While a bar is visible, the builder waits in the queue until NoticeView.destroy pulls
        // it.
        if (NoticeManager.getInstance().isShow()) {
            NoticeManager.getInstance().add(builder);
        } else {
            Activity activity = ActivityUtil.getCurrentActivity();
            // With no current activity, the builder is neither shown nor queued, so that notice is
            // lost.
            if (activity != null) {
                builder.show();
            }
        }
    }
}
