package app.ads.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a click coming within MIN_INTERVAL ms of the last one it passed on.
 */
public abstract class SingleClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL = 500L;

    /**
     * Starting at -MIN_INTERVAL lets the first click pass even while elapsedRealtime is still
     * under 500.
     */
    private long lastClickTime = -MIN_INTERVAL;

    public abstract void onSingleClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }
}
