package me.goldze.mvvmhabit.bus.event;

/**
 * A message on the MessageBus; tag names the fragment it is meant for (empty for everyone).
 */
public class EventMessage {

    /**
     * Public and mutable; the constructor stores whatever it is given, null included.
     */
    public String tag;

    public EventMessage(String tag) {
        this.tag = tag;
    }
}
