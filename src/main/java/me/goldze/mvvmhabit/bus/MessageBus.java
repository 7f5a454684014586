/*
 * Keeps one process-wide map from subscriber to callback and hands each posted EventMessage to
 * every registered callback. A second register for the same subscriber replaces its callback, and
 * the LinkedHashMap keeps callbacks in first-registration order.
 */
package me.goldze.mvvmhabit.bus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.bus.event.EventMessage;
import me.goldze.mvvmhabit.core.callback.Callback;

/**
 * In-process message bus: subscribers register one callback each and receive every posted
 * EventMessage until they unregister.
 */
public class MessageBus {

    private static final Map<Object, Callback<EventMessage>> subscribers = new LinkedHashMap<>();

    public static synchronized void register(Object subscriber, Callback<EventMessage> callback) {
        subscribers.put(subscriber, callback);
    }

    public static synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public static void post(EventMessage message) {
        List<Callback<EventMessage>> callbacks;
        synchronized (MessageBus.class) {
            // The snapshot is copied under the lock and the callbacks run outside it, so a
            // callback may register or unregister without breaking the loop.
            callbacks = new ArrayList<>(subscribers.values());
        }
        for (Callback<EventMessage> callback : callbacks) {
            callback.call(message);
        }
    }
}
