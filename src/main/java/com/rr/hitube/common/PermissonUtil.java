/*
 * Tells whether the context already holds the given permission, where 0 is the granted result of
 * the check.
 */
package com.rr.hitube.common;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class PermissonUtil {
    public boolean checkPermisson(Context context, String permissionString) {
        if (ContextCompat.checkSelfPermission(context, permissionString) == 0) {
            return true;
        }
        return false;
    }
}
