/*
 * Pairs a long time with an int gold amount as public fields.
 */
package com.rr.hitube.model;

public class TimeRewardModel {
    public long time;
    public int gold;
}
