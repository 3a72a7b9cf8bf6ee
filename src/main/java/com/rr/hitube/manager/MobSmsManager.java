/*
 * Moves SMS SDK event callbacks onto the main thread, where a failed get-code or submit-code event
 * has its error printed. afterEvent packs event, result and data into a Message, and a new
 * main-looper Handler unpacks them in handleMessage. sendSms has an empty body.
 */
package com.rr.hitube.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

public class MobSmsManager {
    public void sendSms() {

    }

    /**
     * Whatever thread calls afterEvent, sending the Message through a Handler built on
     * Looper.getMainLooper() runs the checks on the main thread. A new Handler is created for
     * every event.
     */
    EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            Message msg = new Message();
            msg.arg1 = event;
            msg.arg2 = result;
            msg.obj = data;
            new Handler(Looper.getMainLooper(), new Handler.Callback() {

                @Override
                public boolean handleMessage(Message msg) {
                    int event = msg.arg1;
                    int result = msg.arg2;
                    Object data = msg.obj;
                    // On both branches, data is cast to Throwable only when the result is not
                    // RESULT_COMPLETE. Returning false lets the Handler's own handleMessage run
                    // after this callback.
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        if (result != SMSSDK.RESULT_COMPLETE) {
                            ((Throwable) data).printStackTrace();
                        }
                    } else {
                        if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                            if (result != SMSSDK.RESULT_COMPLETE) {
                                ((Throwable) data).printStackTrace();
                            }
                        }
                    }
                    return false;
                }
            }).sendMessage(msg);
        }
    };
}
