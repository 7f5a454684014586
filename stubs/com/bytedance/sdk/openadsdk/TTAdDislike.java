// Stand-in for the Pangle (ByteDance) ad SDK's TTAdDislike, which is not served by any registry.
package com.bytedance.sdk.openadsdk;

/**
 * The SDK's own "dislike" menu of an ad.
 */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
