package me.goldze.mvvmhabit.bus.event;

import androidx.lifecycle.MutableLiveData;

/**
 * The live data a repository call answers through: posted once when the request ends.
 */
public class MutableLiveEvent<T> extends MutableLiveData<T> {
}
