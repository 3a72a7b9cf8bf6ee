/*
 * Reacts to connectivity-change broadcasts. It fetches the connected network's info through
 * NetworkUtils and posts a BaseEvent on the default EventBus. A connected mobile network posts
 * MOBILENET. A connected Wi-Fi network posts WIFINET, and a disconnected network shows a
 * no-network toast.
 */
package com.rr.hitube.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rr.biz.common.event.BaseEvent;
import com.rr.biz.common.util.NetworkUtils;
import com.rr.biz.common.util.ToastUtil;
import com.rr.hitube.R;
import com.rr.hitube.ThorApplication;

import org.greenrobot.eventbus.EventBus;

public class NetworkReceiver extends BroadcastReceiver {

    public static final String MOBILENET = "mobile_net";
    public static final String WIFINET = "wifi_net";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            final NetworkInfo networkInfo = NetworkUtils.getConnectedNetworkInfo(context);
            // With no network info the method returns before any event or toast, so this case
            // gives no user feedback.
            if (networkInfo == null) {
                return;
            }
            if (networkInfo.isConnected()) {
                // Any connected type other than Wi-Fi, such as mobile or ethernet, is reported as
                // MOBILENET.
                if (networkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
                    EventBus.getDefault().post(new BaseEvent(MOBILENET));
                } else {
                    // The Wi-Fi event is skipped while ThorApplication.activityCount is zero,
                    // though the mobile event above has no such check.
                    if (ThorApplication.activityCount == 0) {
                        return;
                    }
                    EventBus.getDefault().post(new BaseEvent(WIFINET));
                }
            } else if (!networkInfo.isConnected()) {
                ToastUtil.showToast(context.getString(R.string.error_no_network));
            }
        }
    }
}
