/*
 * Extra keys, activity-type codes 0 and 1, and a login code used when routing between screens.
 */
package com.rr.biz.common.router;

public class RouterConstants {
    public static final String KEY_ACTIVITY_TYPE = "activity_type";
    public static final String KEY_BUNDLE_TYPE = "bundle_type";

    public static final int TITLE_BAR_ACTIVITY = 0;
    public static final int CONTAINER_ACTIVITY = 1;

    /**
     * Shares the value 1 with CONTAINER_ACTIVITY, so the key it is read under must tell them
     * apart.
     */
    public static final int EXTRA_LOGIN = 1;    //登录

}
