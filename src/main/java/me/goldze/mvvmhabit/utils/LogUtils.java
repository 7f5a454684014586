package me.goldze.mvvmhabit.utils;

import android.util.Log;

/**
 * Debug log lines, under the given tag or the default one.
 */
public class LogUtils {

    public static final String TAG = "mvvmhabit";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" instead of handing null to
        // Log.d.
        Log.d(tag, String.valueOf(msg));
    }
}
