package com.rr.biz.common.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Thin wrapper over the default EventBus.
 */
public class EventController {

    /**
     * Registers a subscriber once; objects without @Subscribe methods are ignored.
     */
    public static void regist(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (subscriber == null || bus.isRegistered(subscriber)) return;
        try {
            bus.register(subscriber);
        } catch (RuntimeException e) {
            // EventBus throws when the class has no @Subscribe method.
        }
    }

    public static void unRegist(Object subscriber) {
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    public static boolean hasSubscriberForEvent(Class<?> eventClass) {
        return EventBus.getDefault().hasSubscriberForEvent(eventClass);
    }
}
