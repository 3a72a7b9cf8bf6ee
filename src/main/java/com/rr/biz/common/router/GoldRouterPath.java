/*
 * Route paths for the gold module: its init, reading-time and hourly-reward services, and its
 * screen.
 */
package com.rr.biz.common.router;

public class GoldRouterPath {

    public static final String SERVICE_INIT = "/gold/service/init";
    public static final String SERVICE_READ_TIME = "/gold/service/readtime";
    public static final String UI_GOLD = "/gold/ui/gold";
    public static final String SERVICE_HOUR_REWARD = "/gold/service/hourreward";
}
