package com.rr.core.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.rr.core.appcontext.AppContextProvider;

public class PermissionUtil {

    public static boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(AppContextProvider.getInstance().getContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permission when it is not granted yet.
     *
     * @return true if a request was made, false if the permission is already granted
     */
    public static boolean requestPermission(Activity activity, String permission, int requestCode) {
        if (checkPermission(permission)) {
            return false;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return true;
    }
}
