/*
 * Main screen that opens on the first tab, asks for storage access while the stored "permission"
 * value is 0, and places ads in binding.timeContainer. Ads are tied to leaving and returning to
 * the app: onStop clears adAllowed when the app is no longer in the foreground. onRestart, at
 * least 15 s after its last ad, calls showAdByConfig, which uses the stored "advType" to pick a
 * splash, interstitial or full-screen ad. The SDK callbacks here show the container when a splash
 * ad loads and hide it on no ad, dismissal, close, or video end or error. fullScreenAd pairs each
 * interstitial load with the matching show call in showInterstitialAd.
 */
package com.pelrivia.zktimeszlp.ui;

import app.core.ads.util.AdConfig;
import app.ads.util.CommonUtils;

import app.permission.callback.PermissionListener;
import com.hjq.permissions.XXPermissions;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelrivia.zktimeszlp.BR;
import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.databinding.ActivityMainBinding;
import com.pelrivia.zktimeszlp.viewmodel.MainViewModel;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.tencent.bugly.beta.Beta;

import me.goldze.mvvmhabit.manager.AppManager;
import me.goldze.mvvmhabit.utils.SPUtils;
import shared.base.common.utils.ToastUtils;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.widget.CommonDialog;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> implements UnifiedInterstitialADListener, UnifiedInterstitialMediaListener, SplashADListener {

    /**
     * Time of the last back press that did not exit. It starts at 0, so the first press always
     * falls outside the 2000 ms window, since the current time minus 0 is far above 2000.
     */
    public long exitTime;
    /**
     * Rebuilt by loadFullScreenAd and loadInterstitialAd on each request. onADReceive,
     * onRenderSuccess and showInterstitialAd dereference it, so they depend on one of those having
     * run first.
     */
    private UnifiedInterstitialAD interstitialAd;
    /** Whether interstitialAd was loaded with loadFullScreenAD, so it is shown full screen. */
    private boolean fullScreenAd;
    /**
     * A new instance is made on each showSplashAd call; onADLoaded reads it to attach the
     * download-confirm listener.
     */
    private SplashAD splash;
    private boolean splashPending = false;

    /**
     * Cleared by onStop when the app leaves the foreground, and set again by onRestart once it
     * shows an ad.
     */
    public boolean adAllowed = true;
    /**
     * Time at which onRestart last showed an ad; at 0 the first 15000 ms check passes at once.
     */
    public long lastAdAllowedTime = 0;

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        // Marks the first tab selected and the second not, then switches the view model to index
        // 0.
        viewModel.timeTabSelected.set(true);
        viewModel.toolTabSelected.set(false);
        viewModel.switchTab(0);


        Beta.init(MainActivity.this, false);


        viewModel.generateSignature();

        // A stored "permission" value of 0 means storage access is still off.
        // requestStoragePermission sets it to 1 once access is granted.
        int permission = SPUtils.getInstance().getInt("permission", 0);
        if (permission == 0) {

            // setCancelable(false) keeps a back press or an outside tap from closing the dialog,
            // so only its two buttons end it.
            CommonDialog commonDialog = new CommonDialog();
            commonDialog.setTitle("温馨提示");
            commonDialog.setContent("发现有读写手机存储权限还未开启");
            commonDialog.style = CommonDialog.STYLE_LIGHT;
            commonDialog.setConfirmName("去设置");
            commonDialog.confirmTextColor = ContextCompat.getColor(this, R.color.color_8);
            commonDialog.cancelTextColor = ContextCompat.getColor(this, R.color.text_black);
            commonDialog.setCancelable(false);
            commonDialog.setCancelName("取消");
            commonDialog.setShowsDialog(true);
            commonDialog.showDialog(getSupportFragmentManager());
            // The confirm button asks for the storage permission, and the cancel button only
            // closes the dialog, so the value stays 0 and the prompt comes back next time.
            commonDialog.setConfirmListener(v -> requestStoragePermission(v));

            // 取消按钮关闭弹窗
            commonDialog.setCancelListener(v -> {
                commonDialog.dismiss();
            });
        }


    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    public void onADReceive() {

        // Interstitial counterpart of the splash setup in onADLoaded: when
        // AdConfig.downloadConfirm is on, the shared AdConfig.downloadConfirmListener is attached
        // to the current interstitialAd.
        if (AdConfig.downloadConfirm) {
            this.interstitialAd.setDownloadConfirmListener(AdConfig.downloadConfirmListener);
        }

    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onNoAD(AdError adError) {
        // 失败，隐藏布局
        binding.timeContainer.setVisibility(View.GONE);
    }

    @Override
    public void onADOpened() {

    }

    @Override
    public void onADExposure() {

    }

    /**
     * Splash ad loaded. splashPending was set to true by showSplashAd, so this shows the
     * container once and then clears the flag.
     */
    @Override
    public void onADLoaded(long expireTimestamp) {
        // Same download-confirm setup as onADReceive, but for the splash ad.
        if (AdConfig.downloadConfirm) {
            this.splash.setDownloadConfirmListener(AdConfig.downloadConfirmListener);
        }
        // 广告成功，则显示开屏布局
        if (splashPending) {
            binding.timeContainer.setVisibility(View.VISIBLE);
            splashPending = false;
        }
    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADTick(long millisUntilFinished) {

    }

    @Override
    public void onADDismissed() {
        binding.timeContainer.setVisibility(View.GONE);
    }

    @Override
    public void onRenderSuccess() {
        // On render success the ad is shown, then this class is registered as media listener so
        // onVideoComplete and onVideoError can hide the container.
        showInterstitialAd();
        this.interstitialAd.setMediaListener(this);
    }

    @Override
    public void onRenderFail() {

    }

    @Override
    public void onADPresent() {

    }

    @Override
    public void onADClosed() {
        binding.timeContainer.setVisibility(View.GONE);
    }

    @Override
    public void onADLeftApplication() {

    }

    private void showAdForType(int type) {
        // "times" holds when loadFullScreenAd last requested an ad; 0 means never.
        long lastFullScreenAdTime = SPUtils.getInstance().getLong("times", 0L);
        if (lastFullScreenAdTime == 0) {
            loadFullScreenAd();
        } else {
            long currentTimeMillis = System.currentTimeMillis();

            // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day, which fits in an int. Example: a
            // request made 23 hours ago leads to the type choice below, while one made 25 hours
            // ago loads a full-screen ad again. Inside the window, any type other than 2 or 3
            // shows nothing.
            if (currentTimeMillis - lastFullScreenAdTime > 24 * 60 * 60 * 1000) {
                loadFullScreenAd();
            } else {
                if (type == 2) {
                    loadInterstitialAd();
                } else if (type == 3) {
                    showSplashAd();
                }
            }
        }
    }


    private void showSplashAd() {
        // Passing this as listener routes the splash callbacks, such as onADLoaded and
        // onADDismissed, to this activity.
        splash = new SplashAD(this, "8031584956667239", this, 3000);
        // 标记为 true，广告加载成功后显示开屏布局
        splashPending = true;
        // The ad is drawn inside timeContainer, which onADLoaded makes visible only while
        // splashPending is true.
        splash.fetchFullScreenAndShowIn(binding.timeContainer);
    }


    private void loadFullScreenAd() {
        // Any earlier ad is closed and destroyed first, so only one interstitial instance is kept.
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }

        // The time is saved when the request is made, not when an ad is shown, so a load that
        // fails still starts the one-day window in showAdForType.
        SPUtils.getInstance().put("times", System.currentTimeMillis());
        // A destroyed ad is never loaded again: each request makes a new one.
        fullScreenAd = true;
        if (interstitialAd == null) {
            interstitialAd = new UnifiedInterstitialAD(MainActivity.this, "1022140928068184", this);
        }

        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setAutoPlayMuted(true)
                .setAutoPlayPolicy(1)
                .build();
        interstitialAd.setVideoOption(videoOption);
        // Nothing is shown here: onRenderSuccess shows the ad, and fullScreenAd = true makes
        // showInterstitialAd use showFullScreenAD.
        interstitialAd.loadFullScreenAD();
    }

    private void requestStoragePermission(View v) {
        // Only a full grant stores "permission" = 1, which stops the prompt in initData; a partial
        // grant leaves the value at 0.
        askPermissions(new PermissionListener() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never is true when the user chose not to be asked again; the app's permission
                // settings page is then opened.
                if (never) {
                    XXPermissions.startPermissionActivity(MainActivity.this, permissions);
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    SPUtils.getInstance().put("permission", 1);
                }
            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    /**
     * Same rebuild as loadFullScreenAd, but "times" is not written, so interstitials do not move
     * the one-day full-screen window.
     */
    private void loadInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        // false makes showInterstitialAd use show() instead of showFullScreenAD.
        fullScreenAd = false;
        if (interstitialAd == null) {
            interstitialAd = new UnifiedInterstitialAD(MainActivity.this, "6042957105596102", this);
        }

        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(1)
                .setAutoPlayMuted(true)
                .setDetailPageMuted(false);
        VideoOption videoOption = builder.build();
        interstitialAd.setVideoOption(videoOption);

        // As on the full-screen path, the ad is shown from onRenderSuccess once rendering
        // finishes.
        this.interstitialAd.loadAD();
    }

    private void showInterstitialAd() {
        // isValid prevents showing an ad that has expired or was never loaded. The show call is
        // posted to the UI thread because SDK callbacks may arrive on other threads, and matches
        // how the ad was loaded.
        if (this.interstitialAd.isValid()) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (fullScreenAd) {
                        interstitialAd.showFullScreenAD(MainActivity.this);
                    } else {
                        interstitialAd.show(MainActivity.this);
                    }
                }
            });
        }
    }

    @Override
    public void onVideoInit() {

    }

    @Override
    public void onVideoLoading() {

    }

    @Override
    public void onVideoReady(long videoDuration) {

    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoComplete() {
        // Video end hides the container, the same as onADClosed.
        binding.timeContainer.setVisibility(View.GONE);
    }

    @Override
    public void onVideoError(AdError adError) {
        binding.timeContainer.setVisibility(View.GONE);
    }

    @Override
    public void onVideoPageOpen() {

    }

    @Override
    public void onVideoPageClose() {

    }


    //两次返回键间隔小于2秒则退出程序

    @Override
    public void onBackPressed() {
        // A second back press within 2000 ms of the first one quits through AppManager.
        // Otherwise the time is recorded and a hint is shown.
        if (System.currentTimeMillis() - exitTime < 2000) {
            AppManager.getInstance().appExit();
        } else {
            exitTime = System.currentTimeMillis();
            ToastUtils.showShort("再按一次退出程序");
        }
    }

    @Override
    public void onRestart() {
        // Example: the app goes to the background (adAllowed false) and comes back 20 s after the
        // last ad shown from here. Since 20000 > 15000, an ad is shown, the flag is reset and the
        // time is saved. If it comes back after 10 s, nothing happens and adAllowed stays false,
        // so the next restart checks again.
        super.onRestart();
        if (!adAllowed) {
            // 判断adAllowed=false时的运行间隔是否大于15000毫秒
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastAdAllowedTime > 15000) {
                showAdByConfig();
                adAllowed = true;
                lastAdAllowedTime = currentTime;
            }
        }
    }

    /**
     * 是否在app内
     */
    @Override
    public void onStop() {
        super.onStop();
        // A stop while CommonUtils.isAppInForeground still returns true leaves adAllowed
        // unchanged, so no ad is armed.
        if (!CommonUtils.isAppInForeground(MainActivity.this)) {
            adAllowed = false;
        }
    }

    /**
     * 根据广告类型显示广告
     */
    public void showAdByConfig() {
        // A missing key gives "", which takes the interstitial branch. "1" shows a splash ad
        // directly, while "2" and "3" go through showAdForType, so the one-day full-screen rule
        // applies first. "4" loads an interstitial, and any other value shows nothing.
        String advType = SPUtils.getInstance().getString("advType", "");
        if (TextUtils.isEmpty(advType)) {
            // 若配置表里面没有，直接显示插屏广告
            loadInterstitialAd();
        } else {
            switch (advType) {
                case "1":
                    // 开屏
                    showSplashAd();
                    break;
                case "2":
                    // 全屏
                    showAdForType(Integer.parseInt(advType));
                    break;
                case "3":
                    // 全屏
                    showAdForType(Integer.parseInt(advType));
                    break;
                case "4":
                    // 插屏
                    loadInterstitialAd();
                    break;
            }
        }
    }
}
