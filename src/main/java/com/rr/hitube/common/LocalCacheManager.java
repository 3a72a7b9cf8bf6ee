/*
 * Keeps named text values as files on external storage so that screens can show the last content
 * they fetched. Each save method passes its key to saveLocalString, and each get method passes the
 * same key to getLocalString. Both turn the key into a file name by its hash code, so a read finds
 * a value only after a save with that key. getStableHomeCache reads a fixed text from the app's
 * assets instead. Errors are logged and end as null on reads, or as no new value on writes.
 */
package com.rr.hitube.common;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.rr.core.debug.loger.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class LocalCacheManager {
    public static final String ROOT_DIR = (Environment.getExternalStorageDirectory() + "/thor/");
    /**
     * All cache files sit directly in this folder, named by their key's hash code.
     */
    public static final String CACHE_DICTIONARY_FOREVER = (ROOT_DIR + ".local/.forever/");
    /**
     * Keys used by the get and save methods below; only their hash codes reach the disk.
     */
    private static final String HOME_CACHE = "home_cache";
    private static final String SORT_CACHE = "sort_cache";
    private static final String SORT_RECOMMEND_CACHE = "sort_recommend_cache";
    private static final String SPECIAL_LIST_CACHE = "special_list_cache";

    /**
     * Reads the whole file 512 bytes at a time and decodes it with the platform default charset.
     * Returns null if the file is missing or unreadable, or if a read throws.
     */
    private static String fileToString(File file) {
        if (file == null || !file.exists() || !file.canRead()) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FileInputStream is = null;
        BufferedInputStream bis = null;
        try {
            is = new FileInputStream(file);
            byte[] buffer = new byte[512];
            bis = new BufferedInputStream(is);
            while (true) {
                int c = bis.read(buffer);
                if (c == -1) {
                    break;
                }
                out.write(buffer, 0, c);
            }
            return out.toString();
        } catch (Exception e) {
            Log.e("open cache file " + e);
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                    if (bis != null) {
                        bis.close();
                    }
                } catch (Exception e) {
                    Log.e("close cache file " + e);
                }
            }
        }
    }

    public static String getHomePageCache() {
        return getLocalString(HOME_CACHE);
    }

    /**
     * Returns null for an empty key, a folder that can't be made, or no file for the key. Two keys
     * with equal hash codes map to the same file.
     */
    public static String getLocalString(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // Cache files are named after the hash code of their key
        String fileName = String.valueOf(key.hashCode());
        File destDir = new File(CACHE_DICTIONARY_FOREVER);
        // mkdir makes only the last folder, so while ROOT_DIR is absent this returns null;
        // saveLocalString's mkdirs creates both.
        if (!destDir.exists() && !destDir.mkdir()) {
            return null;
        }
        File file = new File(CACHE_DICTIONARY_FOREVER, fileName);
        if (!file.exists()) {
            return null;
        }
        try {
            return fileToString(file);
        } catch (Exception e) {
            Log.e("open cache file " + e);
            return null;
        }
    }

    public static String getSortCache() {
        return getLocalString(SORT_CACHE);
    }

    public static String getSortRecommendCache() {
        return getLocalString(SORT_RECOMMEND_CACHE);
    }

    public static String getSpecialListCache() {
        return getLocalString(SPECIAL_LIST_CACHE);
    }

    /**
     * Reads the bundled home_page.txt asset the same way fileToString reads a cache file,
     * returning null if the asset can't be opened or read.
     */
    public static String getStableHomeCache(Context context) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream is = null;
        BufferedInputStream bis = null;
        try {
            is = context.getAssets().open("home_page.txt");
            byte[] buffer = new byte[512];
            bis = new BufferedInputStream(is);
            while (true) {
                int c = bis.read(buffer);
                if (c == -1) {
                    break;
                }
                out.write(buffer, 0, c);
            }
            return out.toString();
        } catch (Exception e) {
            Log.e("open cache file " + e);
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                    if (bis != null) {
                        bis.close();
                    }
                } catch (Exception e) {
                    Log.e("close cache file " + e);
                }
            }
        }
    }

    public static void saveLocalString(String key, String value) {
        // An empty key or value writes nothing, so any earlier value for the key stays.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        String fileName = String.valueOf(key.hashCode());
        FileOutputStream fos = null;
        File part = null;
        try {
            File file = new File(CACHE_DICTIONARY_FOREVER, fileName);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            }
            // The value goes to a file of its own that then replaces the whole earlier one, so a
            // read on another thread gets the old value or the new one, never a file cut short.
            part = File.createTempFile(fileName, ".part", file.getParentFile());
            fos = new FileOutputStream(part);
            // getBytes uses the default charset, the same one fileToString decodes with.
            fos.write(value.getBytes());
            fos.close();
            // Cleared so the finally block doesn't close the stream a second time.
            fos = null;
            // If the rename fails, the earlier file stays as it was.
            part.renameTo(file);
        } catch (Exception e) {
            Log.e("save cache file " + e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    Log.e("save cache file close " + e);
                }
            }
            // After a successful rename the temp file no longer exists, so this removes only what
            // a failed write or rename left behind.
            if (part != null) {
                part.delete();
            }
        }
    }

    public static void saveHomePageCache(String value) {
        // Values under 200 characters are not saved, so the last longer home page stays; a null
        // value throws here.
        if (value.length() >= 200) {
            saveLocalString(HOME_CACHE, value);
        }
    }

    public static void saveSortCache(String value) {
        saveLocalString(SORT_CACHE, value);
    }

    public static void saveSortRecommendCache(String value) {
        saveLocalString(SORT_RECOMMEND_CACHE, value);
    }

    public static void saveSpecialListCache(String value) {
        saveLocalString(SPECIAL_LIST_CACHE, value);
    }
}
