// Stand-in for the Pangle (ByteDance) ad SDK's TTAdSdk, which is not served by any registry.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Starts the SDK and hands out its manager. This stand-in has no ad to serve: every load answers
 * {@link TTAdNative.NativeExpressAdListener#onError} with {@link #NO_AD} on the main looper, so
 * banner frames stay empty.
 */
public class TTAdSdk {
    /** The SDK's code for "no ad to fill". */
    public static final int NO_AD = 20001;

    private static TTAdConfig config;

    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return (adSlot, listener) -> new Handler(Looper.getMainLooper())
                    .post(() -> listener.onError(NO_AD, "没有广告"));
        }

        @Override
        public void requestPermissionIfNecessary(Context context) {
        }
    };

    /**
     * Only keeps adConfig and ignores context, unlike the real SDK.
     */
    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
