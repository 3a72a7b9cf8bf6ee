package com.rr.core.appcontext;

import android.content.Context;

import java.io.File;

/**
 * Folders the app writes its files to.
 */
public class AppFileStorage {

    private static final String DOWNLOAD_DIR = "download";

    /**
     * The download root, without a trailing separator: "download" under the app's external files
     * folder, or under its internal files folder when no external storage is mounted.
     */
    public static String getDownloadPath() {
        Context context = AppContextProvider.getInstance().getContext();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, DOWNLOAD_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
