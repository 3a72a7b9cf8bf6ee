/*
 * Event handed to BaseEvent with the tag "webEvent" by default, or with any tag the caller gives.
 */
package com.rr.hitube.event;

import com.rr.biz.common.event.BaseEvent;

public class WebEvent extends BaseEvent {

    public WebEvent() {
        super("webEvent");
    }

    public WebEvent(String tag) {
        super(tag);
    }
}
