// Stand-in for Mob SMSSDK (not served): only the members this app calls.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * No SMS service is reachable, so no message is sent: a well-formed request completes and a
 * malformed number fails with status 457, as the service reports it. Results reach the registered
 * handlers on the main thread.
 */
public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final int STATUS_PHONE_FORMAT = 457;
    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private SMSSDK() {
    }

    public static void registerEventHandler(EventHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        String zone = country == null ? "" : country.trim();
        if (zone.startsWith("+")) {
            zone = zone.substring(1);
        }
        String number = phone == null ? "" : phone.replaceAll("[\\s-]", "");
        if (!zone.matches("\\d{1,4}") || !number.matches("\\d{5,15}")) {
            deliver(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, error(STATUS_PHONE_FORMAT, "The phone number format is incorrect"));
            return;
        }
        // false: the code would come by SMS (no smart verification).
        deliver(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.FALSE);
    }

    private static Throwable error(int status, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            json.put("error", message);
            json.put("detail", message);
        } catch (JSONException ignored) {
            // keys and values are plain
        }
        return new Throwable(json.toString());
    }

    private static void deliver(final int event, final int result, final Object data) {
        mainHandler.post(() -> {
            for (EventHandler handler : handlers) {
                handler.afterEvent(event, result, data);
            }
        });
    }
}
