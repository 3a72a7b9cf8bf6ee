package com.rr.biz.download.util;

import android.text.TextUtils;

import java.io.File;

public class DownloadUtil {

    /**
     * True when the file is gone afterwards; a missing file counts as deleted.
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
