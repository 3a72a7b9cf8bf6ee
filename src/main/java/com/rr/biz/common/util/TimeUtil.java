/*
 * Time helpers for display. They turn millisecond durations into clock strings and timestamps into
 * dates, or into relative Chinese labels for days, hours or minutes ago and "just now". They can
 * also test whether a timestamp matches the current time under a date pattern.
 */
package com.rr.biz.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {
    public static String dateFormatMDHM = "MM-dd HH:mm";
    public static String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    private static final long LONG_DAY = (long) 24 * 60 * 60 * 1000;
    private static final long LONG_WEEK = (long) 7 * LONG_DAY;
    private static final long LONG_HOUR = (long) 60 * 60 * 1000;
    private static final long LONG_MINUTE = (long) 60 * 1000;

    public static String formatTime(long time) {
        // Only durations over zero and under one day are formatted; anything else, zero included,
        // gives 00:00. Hours are not zero-padded: 3725000 ms gives 1:02:05.
        if (time > 0 && time < 24 * 60 * 60 * 1000) {
            long seconds = time / 1000;
            long secs = seconds % 60;
            long minutes = seconds / 60;
            long mins = minutes % 60;
            long hour = seconds / 3600;
            StringBuilder builder = new StringBuilder();
            Formatter mFormatter = new Formatter(builder, Locale.getDefault());
            return hour > 0 ? (mFormatter.format("%d:%02d:%02d", hour, mins, secs)).toString() : (mFormatter.format("%02d:%02d", mins, secs)).toString();
        }
        return "00:00";
    }

    public static String getStringByFormat(long mSecond, String format) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            return simpleDateFormat.format(mSecond);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Older than a week shows the month-day date. Otherwise it shows whole days, hours or minutes
     * with a label. Anything under a minute, or in the future, shows "just now". For example,
     * 5400000 ms ago gives 1 with the hours label.
     */
    public static String getTimeForShow(long inputTime) {
        long currentTime = System.currentTimeMillis();
        long mTime = currentTime - inputTime;
        StringBuilder builder = new StringBuilder();
        String forShowString;
        if (mTime > LONG_WEEK) {
            forShowString = getStringByFormat(inputTime, dateFormatMDHM);
        } else if (mTime > LONG_DAY) {
            builder.append((int) (mTime / LONG_DAY));
            forShowString = "天前";
        } else if (mTime > LONG_HOUR) {
            builder.append((int) (mTime / LONG_HOUR));
            forShowString = "小时前";
        } else if (mTime > LONG_MINUTE) {
            builder.append((int) (mTime / LONG_MINUTE));
            forShowString = "分钟前";
        } else {
            forShowString = "刚刚";
        }
        builder.append(forShowString);
        return builder.toString();
    }

    public static long getTimeZone(long time) {
        // Truncates to a UTC day boundary, then subtracts the raw zone offset, ignoring daylight
        // saving. In UTC+8 this gives local midnight of that UTC day.
        long newTime = time / (24 * 60 * 60 * 1000);
        return newTime * 24 * 60 * 60 * 1000 - TimeZone.getDefault().getRawOffset();
    }

    public static boolean isThisTime(long time, String pattern) {
        // The pattern sets the match: yyyy-MM-dd means the same calendar day in the default zone.
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String param = format.format(date);
        String now = format.format(new Date());
        if (param.equals(now)) {
            return true;
        }
        return false;
    }

    public static boolean isToday(long time) {
        return isThisTime(time, "yyyy-MM-dd");
    }

}
