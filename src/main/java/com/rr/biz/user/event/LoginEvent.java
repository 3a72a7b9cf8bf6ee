/*
 * Event whose default tag is "user/login"; the second constructor lets callers pass another tag to
 * BaseEvent.
 */
package com.rr.biz.user.event;

import com.rr.biz.common.event.BaseEvent;

public class LoginEvent extends BaseEvent {
    public LoginEvent() {
        this("user/login");
    }

    public LoginEvent(String tag) {
        super(tag);
    }
}
