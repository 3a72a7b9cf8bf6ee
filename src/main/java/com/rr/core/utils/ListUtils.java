/*
 * Treats a null collection the same as an empty one.
 */
package com.rr.core.utils;

import java.util.Collection;

public class ListUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
