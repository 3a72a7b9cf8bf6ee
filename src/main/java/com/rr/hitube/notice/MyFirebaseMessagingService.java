/*
 * Receives Firebase push messages and turns each one into an in-app notice bar. The data payload
 * is run through Gson into a NoticeModel. A message goes on only when both that model and the
 * notification part exist. On the main thread, the model's type picks a notice type and icon. A
 * NoticeBar.Builder carrying the notification's title and body then goes to
 * NotificationUtil.showNotice, which shows the bar or queues it in NoticeManager. Exceptions
 * raised before the hand-off to the main thread are logged and the message is dropped.
 */
package com.rr.hitube.notice;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.core.utils.GsonUtil;
import com.rr.core.utils.OnBackMainThread;
import com.rr.hitube.notice.model.NoticeModel;
import com.rr.hitube.notice.ui.NoticeBar;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {

            // The data map is written to a JSON tree and read back as NoticeModel, so the
            // payload's keys fill the model's fields.
            final NoticeModel noticeModel = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJsonTree(remoteMessage.getData()), NoticeModel.class);
            // Title and body are taken from the notification part, so a data-only message is
            // ignored.
            if (noticeModel == null || null == remoteMessage.getNotification())
                return;

            OnBackMainThread.onBackMainThread(() -> {
                int type = noticeModel.getType();
                int notifyType = 0;
                int resourceId = 0;
                // Maps push types to the notice types that NoticeView uses for click routing. For
                // example, push type 1 becomes 7, which opens the purse screen. Any other push
                // type leaves notifyType at 0.
                switch (type) {
                    case 1:
                        notifyType = 7;
                        resourceId = R.mipmap.ic_me_income;
                        break;

                    case 2:
                        notifyType = 6;
                        resourceId = R.mipmap.ic_me_invite;
                        break;

                    case 3:
                        notifyType = 5;
                        resourceId = R.mipmap.ic_me_income;
                        break;

                    case 0:  //邀请新成员
                        notifyType = 8;
                        resourceId = R.mipmap.ic_mission_invite;
                        VersionManagementUtil.saveSkinStatus();
                        break;

                    case 4:  //系统消息
                        notifyType = 9;
                        resourceId = R.mipmap.ic_system_message;
                        break;
                }
                // A notifyType of 0 means the push type matched no case, so nothing is shown.
                if (notifyType != 0) {
                    NoticeBar.Builder builder = new NoticeBar.Builder()
                            .setTitle(remoteMessage.getNotification().getTitle())
                            .setContent(remoteMessage.getNotification().getBody())
                            .setType(notifyType)
                            .setIcon(resourceId);
                    NotificationUtil.showNotice(builder);
                }
            });


        } catch (Exception e) {
            Log.e("MyFirebaseMsgService", "Failed to handle push message", e);
        }
    }
}
