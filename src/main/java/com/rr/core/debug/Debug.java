package com.rr.core.debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.rr.core.appcontext.AppContextProvider;

public class Debug {

    private static Boolean debug;

    /**
     * Follows the debuggable flag of the installed application; false before the app context is
     * set.
     */
    public static boolean isDebug() {
        if (debug == null) {
            Context context = AppContextProvider.getInstance().getContext();
            if (context == null) {
                return false;
            }
            debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return debug;
    }
}
