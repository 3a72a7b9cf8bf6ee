/*
 * Static helpers that turn raw numbers and strings into display text: byte counts and rates into
 * decimal KB/MB/GB or bit-rate labels, second counts into clock strings, and digit strings into
 * grouped, two-decimal or masked forms. Other helpers read sizes of the data partition, the
 * default locale's country, string resources through the shared application context, and script
 * text. Scripts are read from the download folder first, with bundled assets as the fallback. No
 * state is kept between calls.
 */
package com.rr.biz.common.util;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.appcontext.AppFileStorage;
import com.rr.core.debug.loger.Log;
import com.rr.core.utils.MD5Util;
import com.rr.core.utils.StrUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * Uses decimal units. Below 1000 KB the value is truncated to whole KB, so 999999 bytes gives
     * 999KB. Above that it is scaled once or twice and printed with at most one decimal, so
     * 2500000 bytes gives 2.5MB. Exactly 1000 KB skips both scalings and prints as 1000KB.
     */
    public static String conversionSize(long size) {
        float currentSize = size / (float) 1000;
        String ratio = "KB";
        if (currentSize < 1000) {
            return "" + (int) currentSize + ratio;
        }
        if (currentSize > 1000) {
            currentSize = currentSize / (float) 1000;
            ratio = "MB";
        }
        if (currentSize > 1000) {
            currentSize = currentSize / (float) 1000;
            ratio = "GB";
        }

        DecimalFormat myformat = new DecimalFormat("###.#");
        return myformat.format(currentSize) + ratio;
    }

    public static String conversionSpeedSize(long size) {
        // Multiplies by 8 to turn bytes into bits, then divides by 1000 in integer steps, so
        // fractions are dropped: 300000 bytes gives 2400 Kb, then 2Mb/s.
        long currentSize = 8 * size / (long) 1000;
        String ratio = "Kb/s";
        if (currentSize > 1000) {
            currentSize = currentSize / (long) 1000;
            ratio = "Mb/s";
        }
        if (currentSize > 1000) {
            currentSize = currentSize / (long) 1000;
            ratio = "Gb/s";
        }
        return currentSize + ratio;
    }

    /**
     * Takes seconds, and shows hours only when there is at least one: 3725 gives 01:02:05 and 125
     * gives 02:05.
     */
    public static String conversionTime(int time) {
        int sec = time % 60;
        int min = (time / 60) % 60;
        int hour = (time / 3600);
        if (0 < hour) {
            return String.format("%02d:%02d:%02d", hour, min, sec);
        } else {
            return String.format("%02d:%02d", min, sec);
        }
    }

    /**
     * Without hours the minutes are not wrapped at 60, so 3725 seconds gives 62:05.
     */
    public static String conversionTime(int time, boolean isAddHour) {
        int sec = time % 60;
        int min = 0;
        if (isAddHour) {
            min = (time / 60) % 60;
        } else {
            min = (time / 60);
        }

        int hour = (time / 3600);
        if (isAddHour) {
            return String.format("%02d:%02d:%02d", hour, min, sec);
        } else {
            return String.format("%02d:%02d", min, sec);
        }
    }


    /**
     * Any text that does not parse as an int, null included, is logged and returned unchanged.
     */
    public static String conversionTime(String timeString) {
        try {
            int time = Integer.parseInt(timeString);
            return conversionTime(time);
        } catch (Exception e) {
            Log.d("timeString", "timeString=" + timeString);
            return timeString;
        }
    }

    /**
     * Groups digits with the default locale's separator, so 1234567 gives 1,234,567 in English.
     * Text that is not a whole long comes back as given.
     */
    public static String formatString(String str) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat("#,###");
            return decimalFormat.format(Long.parseLong(str));
        } catch (Exception e) {
        }
        return str;
    }

    public static String formatString(String format, Object... param) {
        return String.format(Locale.ENGLISH, format, param);
    }

    /**
     * Hashes the MD5 text, so equal inputs give equal ids, but different inputs can still collide.
     */
    public static int generateId(String value) {
        return MD5Util.getMD5String(value).hashCode();
    }

    /**
     * Bytes free on the data partition, found as available blocks times block size; the total size
     * below uses the block count instead.
     */
    public static long getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize;
        long availableBlocks;
        availableBlocks = stat.getAvailableBlocksLong();
        blockSize = stat.getBlockSizeLong();
        return availableBlocks * blockSize;
    }

    public static String getCountryCode() {
        String countryCodeValue = "";
        if (StrUtil.isEmpty(countryCodeValue)) {
            Locale locale = Locale.getDefault();
            countryCodeValue = locale.getCountry();
        }

        return countryCodeValue;
    }

    public static long getInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize;
        long totalBlocks;
        blockSize = stat.getBlockSizeLong();
        totalBlocks = stat.getBlockCountLong();
        return totalBlocks * blockSize;
    }

    /**
     * Deletes every non-digit, so "a1-2b3" gives "123".
     */
    public static String getNumbers(String str) {
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * Keeps the first three characters and everything from index 7, so 12345678901 gives
     * 123****8901. Null, empty and inputs of seven characters or fewer come back unchanged.
     */
    public static String getPhone(String s) {
        if (!TextUtils.isEmpty(s) && s.length() > 7) {
            String str1 = s.substring(0, 3);
            String str2 = s.substring(7);
            return str1 + "****" + str2;
        } else {
            return s;
        }
    }

    public static String getRandomString() {
        String str = "zxcvbnmlkjhgfdsaqwertyuiopQWERTYUIOPASDFGHJKLZXCVBNM1234567890";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 16; i++) {
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    public static String getString(int resId) {
        return AppContextProvider.getInstance().getContext().getString(resId);
    }

    /**
     * Always prints two decimals and at least one integer digit, so 0.5 gives 0.50.
     */
    public static String getTwoDecimalPlaces(float value) {
        try {
            DecimalFormat df = new DecimalFormat("##0.00");
            return df.format(value);
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * Removes each "YouTube", trims, then keeps the text before the first hyphen. Because the trim
     * runs first, "Song - YouTube" gives "Song " with its trailing space.
     */
    public static String getYouString(String str) {
        String regEx = "YouTube";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        String str_sb = m.replaceAll("").trim();
        String str_split[] = null;
        try {
            str_split = str_sb.split("-");
        } catch (Exception e) {
        }

        return str_split[0].intern();
    }

    /**
     * False for null, empty text, decimals and values outside the long range.
     */
    public static boolean isNumeric(String str) {
        try {
            Long.parseLong(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Returns an empty string when neither source can be read.
     */
    public static String readJs(String fileName) {
        String result = "";
        InputStream inputStream = null;
        try {
            // Prefer the downloaded copy of the script
            File jsfile = new File(AppFileStorage.getDownloadPath() + "/js/" + fileName);
            // A missing file throws FileNotFoundException, which leaves inputStream null so the
            // asset fallback below is taken.
            inputStream = new FileInputStream(jsfile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            ByteArrayOutputStream outStream = null;
            // Fall back to the bundled asset
            if (inputStream == null) {
                inputStream = AppContextProvider.getInstance().getContext().getAssets().open(fileName);
            }
            byte[] buffer = new byte[1024];
            int hasRead = 0;
            outStream = new ByteArrayOutputStream();
            while ((hasRead = inputStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, hasRead);
            }
            // Decodes with the platform default charset.
            result = outStream.toString();

            inputStream.close();
            outStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Keeps the text before the first underscore, so "name_1" gives "name"; text without an
     * underscore comes back whole.
     */
    public static String setResolveString(String str) {

        String str_split[] = null;
        try {
            str_split = str.split("_");
        } catch (Exception e) {
        }

        return str_split[0];
    }

    /**
     * Rounds by way of the two-decimal text, with commas stripped before parsing, so 1.5 gives
     * 1.5. Zero, and any text that fails to parse, give 0.
     */
    public static double twoDecimaPlace(float duration) {
        if (duration == 0) {
            return 0;
        }
        try {
            return Double.valueOf(getTwoDecimalPlaces(duration).replace(",", ""));
        } catch (Exception e) {
            return 0;
        }
    }

}
