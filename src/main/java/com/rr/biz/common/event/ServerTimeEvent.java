package com.rr.biz.common.event;

/**
 * Carries a server time in milliseconds.
 */
public class ServerTimeEvent {
    private final long time;

    public ServerTimeEvent(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
