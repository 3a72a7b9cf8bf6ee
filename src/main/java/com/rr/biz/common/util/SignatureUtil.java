/*
 * Builds and checks request signatures. Parameters are sorted by key, non-empty pairs are joined
 * as key=value&, the secret key is appended, and the whole string is MD5-hashed. validateSign
 * recomputes that digest and compares it with the one supplied.
 */
package com.rr.biz.common.util;

import com.rr.core.utils.MD5Util;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class SignatureUtil {
    /**
     * For example, {b=2, a=1, c=""} with key K hashes "a=1&b=2&K". Empty values are skipped, and
     * null or empty params leave only the key.
     */
    public static String createSign(Map<String, String> params, String encryptKey) {
        Map<String, String> sortParams = sortMapByKey(params);

        StringBuffer sb = new StringBuffer();

        if (sortParams != null) {
            for (String key : sortParams.keySet()) {
                String value = sortParams.get(key);
                if (!TextUtils.isEmpty(value)) {
                    sb.append(key)
                            .append("=")
                            .append(value)
                            .append("&");
                }
            }
        }
        sb.append(encryptKey);

        String s = sb.toString();
        return MD5Util.getMD5String(s);
    }

    /**
     * A null key in the input makes compareTo throw NullPointerException during putAll.
     */
    private static Map<String, String> sortMapByKey(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        Map<String, String> sortMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String key1, String key2) {
                return key1.compareTo(key2);
            }
        });

        sortMap.putAll(map);

        return sortMap;
    }

    /**
     * Returns false for a null sign. Otherwise every byte must match, so the same digest in a
     * different letter case does not validate.
     */
    public static boolean validateSign(Map<String, String> map, String encryptKey,
                                       String sign) {
        if (sign != null) {
            String expected = createSign(map, encryptKey);
            if (expected == null) {
                return false;
            }
            return MessageDigest.isEqual(sign.getBytes(StandardCharsets.UTF_8),
                    expected.getBytes(StandardCharsets.UTF_8));
        }
        return false;
    }
}
