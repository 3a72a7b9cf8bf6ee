package com.rr.biz.common.event;

/**
 * EventBus event told apart by its type string, e.g. "user/login", "skin", "AddDownload".
 */
public class BaseEvent {
    private final String eventType;

    public BaseEvent(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }
}
