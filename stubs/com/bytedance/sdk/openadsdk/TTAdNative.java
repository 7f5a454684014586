// Stand-in for the Pangle (ByteDance) ad SDK's TTAdNative, which is not served by any registry.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Loads ads; made by {@link TTAdManager#createAdNative}.
 */
public interface TTAdNative {
    void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
