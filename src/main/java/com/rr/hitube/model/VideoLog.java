/*
 * Holds a gold value kept as a String, not a number, and an isLastOne flag, both exposed through
 * plain accessors.
 */
package com.rr.hitube.model;

public class VideoLog {

    private String gold;
    private boolean isLastOne;

    public String getGold() {
        return gold;
    }

    public boolean isLastOne() {
        return isLastOne;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setLastOne(boolean lastOne) {
        isLastOne = lastOne;
    }
}
