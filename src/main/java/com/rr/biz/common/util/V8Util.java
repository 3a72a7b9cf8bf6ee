package com.rr.biz.common.util;

import android.os.Handler;
import android.os.Looper;

import com.rr.biz.local.bean.DownloadBean;
import com.rr.biz.local.manager.DownloadManager;
import com.rr.core.appcontext.AppFileStorage;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the page-parsing scripts (index.js, download.js) with Rhino. The downloaded copy under
 * the download path's js folder wins over the bundled asset (see StringUtil.readJs).
 */
public class V8Util {
    private static final int JS_DOWNLOAD_TYPE = 2;
    private static final int STATUS_COMPLETED = 4;
    private static final long WAIT_STEP_MS = 500;
    private static final long WAIT_MAX_MS = 10_000;

    private static final Map<String, ScriptableObject> scopes = new HashMap<>();
    private static final Map<String, Integer> sourceHashes = new HashMap<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Calls the script function with the arguments of all params in order and returns its result
     * as a string ("" for undefined or null). Script errors are thrown as Rhino runtime exceptions.
     */
    public static synchronized String runJs(String file, String function, ObjParams... params) {
        Context cx = Context.enter();
        try {
            cx.setInterpretedMode(true);
            cx.setLanguageVersion(Context.VERSION_ES6);
            ScriptableObject scope = loadScope(cx, file);
            Object fn = ScriptableObject.getProperty(scope, function);
            if (!(fn instanceof Function)) {
                throw new IllegalArgumentException(function + " is not a function in " + file);
            }
            List<Object> args = new ArrayList<>();
            if (params != null) {
                for (ObjParams param : params) {
                    if (param != null) param.addTo(args);
                }
            }
            Object result = ((Function) fn).call(cx, scope, scope, args.toArray());
            if (result == null || result instanceof Undefined) return "";
            return Context.toString(result);
        } finally {
            Context.exit();
        }
    }

    private static ScriptableObject loadScope(Context cx, String file) {
        String source = StringUtil.readJs(file);
        Integer hash = source.hashCode();
        ScriptableObject scope = scopes.get(file);
        if (scope == null || !hash.equals(sourceHashes.get(file))) {
            scope = cx.initStandardObjects();
            cx.evaluateString(scope, source, file, 1, null);
            scopes.put(file, scope);
            sourceHashes.put(file, hash);
        }
        return scope;
    }

    /**
     * Version of the downloaded, completed script, or "" when none is installed.
     */
    public static String getJsVersion() {
        try {
            List<DownloadBean> beans = DownloadManager.getInstance().findByType(JS_DOWNLOAD_TYPE);
            if (beans == null) return "";
            for (DownloadBean bean : beans) {
                if (bean != null && bean.getStatus() == STATUS_COMPLETED && bean.getExt() != null
                        && new File(bean.getSavePath()).exists()) {
                    return bean.getExt();
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static boolean isJsDownloaded() {
        return new File(AppFileStorage.getDownloadPath() + "/js/index.js").exists();
    }

    /**
     * Calls the listener on the main thread once the downloaded index.js is there; after 10 s it
     * is called anyway, and the bundled script is used.
     */
    public static void waitJsDownloaded(JsDowloadListener listener) {
        if (listener == null) return;
        final long start = System.currentTimeMillis();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isJsDownloaded() || System.currentTimeMillis() - start >= WAIT_MAX_MS) {
                    listener.onLoaded();
                } else {
                    mainHandler.postDelayed(this, WAIT_STEP_MS);
                }
            }
        });
    }

    public interface JsDowloadListener {
        void onLoaded();
    }

    /**
     * Arguments passed to a script function.
     */
    public static class ObjParams {
        private final Object[] values;

        public ObjParams(String value) {
            values = new Object[]{value};
        }

        public ObjParams(String value, boolean flag) {
            values = new Object[]{value, flag};
        }

        void addTo(List<Object> args) {
            for (Object value : values) args.add(value);
        }
    }
}
