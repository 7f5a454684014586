// Stand-in for the GDT (Tencent Ads) SDK's SplashAD, which is not served by any registry.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

/**
 * Splash ad. This stand-in has no ad to serve: a fetch answers {@link SplashADListener#onNoAD} on
 * the main looper and leaves the container empty.
 */
public class SplashAD {
    private final SplashADListener listener;
    private DownloadConfirmListener downloadConfirmListener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchFullScreenAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(AdError.NO_AD, "没有广告")));
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }
}
