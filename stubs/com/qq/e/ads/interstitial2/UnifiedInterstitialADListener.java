// Stand-in for the GDT (Tencent Ads) SDK's UnifiedInterstitialADListener, which is not served by any registry.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

/**
 * Callbacks of an interstitial or full-screen ad.
 */
public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onVideoCached();

    void onNoAD(AdError adError);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();

    void onRenderSuccess();

    void onRenderFail();
}
