package me.goldze.mvvmhabit.core.callback;

/**
 * Receives one value.
 */
public interface Callback<T> {
    /**
     * Runs on the caller's thread; MessageBus.post calls it on the posting thread.
     */
    void call(T value);
}
