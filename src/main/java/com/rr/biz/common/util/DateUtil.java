package com.rr.biz.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Cuts a time down to the precision of the pattern, e.g. "yyyy-MM-dd HH" gives the start of
     * its hour (local time zone).
     */
    public static long getTimeRounding(long time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        try {
            return format.parse(format.format(new Date(time))).getTime();
        } catch (ParseException e) {
            return time;
        }
    }
}
