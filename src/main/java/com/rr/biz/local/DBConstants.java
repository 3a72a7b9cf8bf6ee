/*
 * Holds the SQLite database file name used by the database helpers.
 */
package com.rr.biz.local;

public class DBConstants {
    /**
     * 数据库名
     */
    public static String DB_NAME = "rr_thor.db";
}
