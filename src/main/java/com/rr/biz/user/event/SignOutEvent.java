/*
 * Event whose default tag is "user/sign_out"; callers can pass another tag to BaseEvent instead.
 */
package com.rr.biz.user.event;

import com.rr.biz.common.event.BaseEvent;

public class SignOutEvent extends BaseEvent {
    public SignOutEvent() {
        this("user/sign_out");
    }

    public SignOutEvent(String tag) {
        super(tag);
    }
}
