/*
 * Singleton whose getters and putters read and write one private SharedPreferences file through
 * the application instance. Each call looks the file up again, so BaseApplication must exist
 * before first use. Writes go through apply(), which updates memory at once and writes to disk in
 * the background.
 */
package me.goldze.mvvmhabit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import data.local.store.prefs.SpHelper;
import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * Typed access to the app's preferences file, the same one SpHelper uses (SpHelper.FILE_NAME).
 */
public class SPUtils {

    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(SpHelper.FILE_NAME, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /**
     * A missing key reads as false.
     */
    public boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }
}
