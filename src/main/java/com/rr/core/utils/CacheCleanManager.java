/*
 * Sums file sizes recursively under the internal and external cache directories and formats the
 * total, or deletes everything inside both directories while keeping the directories themselves.
 */
package com.rr.core.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class CacheCleanManager {

    public static void cleanApplicationData(Context context) {
        deleteContents(context.getCacheDir());
        // getExternalCacheDir can be null when external storage is unavailable; both helpers
        // accept null.
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * The total size of both cache folders, e.g. "0K", "512.00KB", "1.25MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    private static long getFolderSize(File file) {
        // A null or missing folder counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles gives null on an I/O error, so such a folder adds nothing.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A directory is emptied first because File.delete removes only empty directories.
                deleteContents(child);
            }
            child.delete();
        }
    }

    static String formatSize(long bytes) {
        // Example: 1023 bytes gives kb below 1 and "0K"; 1536 bytes gives "1.50KB"; 1310720 bytes
        // gives 1280 KB, then "1.25MB". Locale.US keeps the decimal separator a dot.
        double kb = bytes / 1024d;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024d;
        if (mb < 1) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double gb = mb / 1024d;
        if (gb < 1) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", gb);
    }
}
