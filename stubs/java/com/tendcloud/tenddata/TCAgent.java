// Stand-in for the TalkingData SDK (not served): only the members this app calls.
package com.tendcloud.tenddata;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/** Records events and page views in memory (the latest 200) and in the log; nothing is uploaded. */
public class TCAgent {
    private static final String TAG = "TCAgent";
    private static final int MAX_RECORDS = 200;
    private static final LinkedList<String> records = new LinkedList<>();
    private static final Map<String, Long> pageStarts = new HashMap<>();
    private static boolean initialized;
    private static boolean crashHandlerInstalled;

    private TCAgent() {
    }

    public static synchronized void init(Context context) {
        // The context is ignored in this stub and only a flag is set, whereas the TalkingData
        // SDK's init uses the context to start the SDK.
        initialized = true;
        record("init");
    }

    /** When true, an uncaught exception is recorded before the previous handler runs. */
    public static synchronized void setReportUncaughtExceptions(boolean enabled) {
        if (!enabled || crashHandlerInstalled) {
            return;
        }
        crashHandlerInstalled = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            record("crash " + throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, null, null);
    }

    public static void onEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label, null);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, ?> params) {
        record("event " + eventId + (label != null ? " label=" + label : "") + (params != null ? " " + params : ""));
    }

    public static void onPageStart(Context context, String pageName) {
        synchronized (TCAgent.class) {
            pageStarts.put(pageName, SystemClock.elapsedRealtime());
        }
        record("pageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Long start;
        synchronized (TCAgent.class) {
            start = pageStarts.remove(pageName);
        }
        record("pageEnd " + pageName + (start != null ? " " + (SystemClock.elapsedRealtime() - start) + "ms" : ""));
    }

    /** The recorded entries, oldest first (stand-in only, for inspection). */
    public static synchronized List<String> getRecords() {
        return Collections.unmodifiableList(new ArrayList<>(records));
    }

    private static synchronized void record(String entry) {
        if (!initialized) {
            entry = entry + " (before init)";
        }
        records.add(entry);
        if (records.size() > MAX_RECORDS) {
            records.removeFirst();
        }
        Log.d(TAG, entry);
    }
}
