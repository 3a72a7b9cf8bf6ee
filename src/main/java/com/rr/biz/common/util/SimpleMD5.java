package com.rr.biz.common.util;

import com.rr.core.utils.MD5Util;

/**
 * Same digest as MD5Util.getMD5String.
 */
public class SimpleMD5 {
    public static String md5(String text) {
        return MD5Util.getMD5String(text);
    }
}
