/*
 * Holds two values, reward and system, as strings, so numeric use needs parsing first.
 */
package com.rr.biz.user.model;

public class MessageUnReadModel {

    /**
     * reward : 1
     * system : 1
     */

    private String reward;
    private String system;

    public String getReward() {
        return reward;
    }

    public String getSystem() {
        return system;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setSystem(String system) {
        this.system = system;
    }
}
