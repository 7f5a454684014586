package lib.base.common.core;

import android.content.Context;

/**
 * Holds the application context the base library works with; BaseApp hands it over at start.
 */
public class AppInitializer {

    private static final AppInitializer INSTANCE = new AppInitializer();

    private Context context;

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
