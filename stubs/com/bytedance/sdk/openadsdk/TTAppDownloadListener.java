// Stand-in for the Pangle (ByteDance) ad SDK's TTAppDownloadListener, which is not served by any registry.
package com.bytedance.sdk.openadsdk;

/**
 * Download progress of an app-download ad.
 */
public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
