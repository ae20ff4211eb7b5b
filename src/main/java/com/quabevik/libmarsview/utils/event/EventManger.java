/*
 * Wraps the default EventBus so register and unregister are idempotent: each first checks
 * isRegistered, so a repeated call does nothing. The single INSTANCE holds no state of its own.
 */
package com.quabevik.libmarsview.utils.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers subscribers on the default EventBus, at most once each.
 */
public class EventManger {

    private static final EventManger INSTANCE = new EventManger();

    public static EventManger getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
