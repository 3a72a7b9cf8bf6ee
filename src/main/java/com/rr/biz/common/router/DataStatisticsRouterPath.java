/*
 * Route paths for the statistics services (init, user property, event point), plus int codes that
 * tell a custom event apart from a page start or end.
 */
package com.rr.biz.common.router;

public class DataStatisticsRouterPath {
    public static final String SERVICE_INIT = "/datastatistics/service/init";
    public static final String SERVICE_SET_USER_PROPERTY = "/datastatistics/service/setuserproperty";
    public static final String SERVICE_BURIED_POINT = "/datastatistics/service/buriedpoint";

    public static final int TYPE_EVENT = 0;       //自定义事件
    public static final int TYPE_PAGE_START = 1;  //页面启动
    public static final int TYPE_PAGE_END = 2;    //页面销毁
}
