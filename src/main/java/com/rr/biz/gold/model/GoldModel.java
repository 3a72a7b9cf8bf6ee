/*
 * Public-field holder that pairs a gold amount with a long time value.
 */
package com.rr.biz.gold.model;

public class GoldModel {
    public int gold;
    public long time;
}
