package me.goldze.mvvmhabit.base;

import android.app.Application;

/**
 * Application base that makes the running application reachable from anywhere.
 */
public class BaseApplication extends Application {

    private static Application instance;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

    /**
     * Hook that measures the status bar height (BaseApp overrides it and calls it from onCreate).
     */
    public void measureStatusBarHeight() {
    }
}
