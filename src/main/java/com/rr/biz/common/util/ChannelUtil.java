/*
 * Reads this app's own version code and version name from PackageManager through the shared app
 * context, and reads the version code stored in an APK file on disk. Each method returns a
 * fallback in place of throwing: 0 for the codes and an empty string for the name.
 */
package com.rr.biz.common.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.debug.loger.Log;

public class ChannelUtil {
    public static int getVersionCode(){
        try {
            PackageManager packageManager = AppContextProvider.getInstance().getContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(AppContextProvider.getInstance().getContext().getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(e,"getVersionName");
        }
        // Reached only when the app's own package name is not found, after the error is logged.
        return 0;
    }

    public static String getVersionName() {
        try {
            PackageManager packageManager = AppContextProvider.getInstance().getContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(AppContextProvider.getInstance().getContext().getPackageName(), 0);
            return packageInfo.versionName;
        }catch (PackageManager.NameNotFoundException e){
            Log.e(e,"getVersionName");
        }
        return "";
    }

    public static int getVersionCodeByApk(String apkPath) {
        int verCode = 0;
        PackageManager pm = AppContextProvider.getInstance().getContext().getPackageManager();
        // getPackageArchiveInfo returns null for a path that is missing or not a parsable APK,
        // which leaves verCode at 0.
        PackageInfo pkgInfo = pm.getPackageArchiveInfo(apkPath,
                PackageManager.GET_ACTIVITIES);
        if (pkgInfo != null) {
            ApplicationInfo appInfo = pkgInfo.applicationInfo;
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;
            verCode = pkgInfo.versionCode;
        }

        return verCode;
    }

}
