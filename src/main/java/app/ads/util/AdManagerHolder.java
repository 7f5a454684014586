package app.ads.util;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the Pangle ad SDK once at app start and hands out its manager.
 */
public class AdManagerHolder {

    public static void init(Context context) {
        // Call once, from app start, before any ad is requested; the app name passed is the
        // launcher label.
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .appName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                .build());
    }

    /**
     * Use only after init has run.
     */
    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
