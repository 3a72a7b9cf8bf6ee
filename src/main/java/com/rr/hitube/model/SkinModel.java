/*
 * Holds two boolean flags, setting and isUsIp, read and written through plain accessors; both
 * start as false.
 */
package com.rr.hitube.model;

public class SkinModel {
    private boolean setting;
    private boolean isUsIp;//是否为美国ip

    public boolean isSetting() {
        return setting;
    }

    public boolean isUsIp() {
        return isUsIp;
    }

    public void setSetting(boolean setting) {
        this.setting = setting;
    }

    public void setUsIp(boolean usIp) {
        isUsIp = usIp;
    }
}
