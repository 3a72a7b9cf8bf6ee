/*
 * Shows a short bottom-anchored dialog holding the given text, then dismisses it after two seconds
 * through a handler on the main looper.
 */
package com.rr.hitube.layout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.rr.hitube.R;

public class ToastLayout {

    /***弹出底部奖励toast*/
    public static void createTipsLayoutDialog(Context context,String info) {
        final Dialog dialog = new Dialog(context, R.style.transparent_dialog);
        //设置dialog的布局
        dialog.setContentView(R.layout.tips_layout_coin);
        //设置dialog的位置
        Window window = dialog.getWindow();
        // getWindow can return null, so gravity is set only when a window exists; the dialog still
        // shows otherwise.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        ((TextView)dialog.findViewById(R.id.gold_count)).setText(info);
        //显示dialog
        dialog.show();
        // Posting to the main looper runs the dismiss on the UI thread after a 2000 ms delay.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.postDelayed(() -> {
            // Context must be an Activity; if it is destroyed by then, the dismiss is skipped.
            if (!((Activity)context).isDestroyed() && dialog.isShowing()) {
                dialog.dismiss();
            }
        }, 2000);

    }





}
