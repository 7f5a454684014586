// Stand-in for the GDT (Tencent Ads) SDK's UnifiedInterstitialMediaListener, which is not served by any registry.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

/**
 * Video callbacks of an interstitial ad that plays a video.
 */
public interface UnifiedInterstitialMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady(long videoDuration);

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError(AdError adError);

    void onVideoPageOpen();

    void onVideoPageClose();
}
