/*
 * Converts dp to pixels with the app's display density, or with the system resources when no
 * application context is set.
 */
package com.rr.core.utils;

import android.content.Context;
import android.content.res.Resources;

import com.rr.core.appcontext.AppContextProvider;

public class DisplayUtil {

    /**
     * Density-independent pixels to pixels, rounded.
     */
    public static int convertDIP2PX(float dip) {
        Context context = AppContextProvider.getInstance().getContext();
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return (int) (dip * resources.getDisplayMetrics().density + 0.5f);
    }
}
