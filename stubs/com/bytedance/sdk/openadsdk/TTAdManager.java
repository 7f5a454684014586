// Stand-in for the Pangle (ByteDance) ad SDK's TTAdManager, which is not served by any registry.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * The SDK's entry point, handed out by {@link TTAdSdk#getAdManager()}.
 */
public interface TTAdManager {
    TTAdNative createAdNative(Context context);

    void requestPermissionIfNecessary(Context context);
}
