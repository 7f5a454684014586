package common.base.core.utils;

import android.util.Log;

/**
 * Debug log of list-change notifications: names the method that reported the change.
 */
public class ListTrace {

    public static void trace() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.d("ListTrace", caller.getClassName() + "." + caller.getMethodName());
    }
}
