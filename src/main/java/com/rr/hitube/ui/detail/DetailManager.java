/*
 * Inflates the detail layout with the application context and adds it straight to the given
 * activity's window manager, sized to fill the window, without any fragment, presenter or player
 * wiring.
 */
package com.rr.hitube.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.rr.core.appcontext.AppContextProvider;
import com.rr.hitube.R;

public class DetailManager {

    public static void showDetailPage(Context activity) {
        // The context passed in must be an Activity, or this cast fails.
        WindowManager windowManager = ((Activity) activity).getWindowManager();
        View view = LayoutInflater.from(AppContextProvider.getInstance().getContext())
                .inflate(R.layout.detail_view_layout, null);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-2, -2, 0, 0, -2);
        params.flags = 32;
        params.type = 2005;
        params.width = -1;
        params.height = -1;
        windowManager.addView(view, params);
    }

    public static boolean isShow = false;
}
