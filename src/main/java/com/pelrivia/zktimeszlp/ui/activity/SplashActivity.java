/*
 * Runs the launch screen. On first run it shows a consent dialog with two tappable links. Once
 * consent is stored, it asks for a storage permission and then picks an ad to show before opening
 * MainActivity. The ad choice comes from a type string cached in SpHelper under "advType", which
 * fetchAdConfig refreshes from a remote config. "times" holds when the full-screen ad was last
 * requested, so types 2 and 3 show it at most once per 24 hours. The activity listens to both the
 * interstitial and the splash ad, so their callbacks decide when to show the ad and when to move
 * on. No-fill, video errors, closing, video completion and splash dismissal each start
 * MainActivity and finish.
 */
package com.pelrivia.zktimeszlp.ui.activity;

import app.net.repo.HangBaoManager;
import app.core.ads.util.AdConfig;
import app.ads.util.CommonUtils;
import app.permission.callback.PermissionListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.pelrivia.zktimeszlp.BR;
import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.bean.QueryPraiseBean;
import com.pelrivia.zktimeszlp.databinding.ActivitySplashBinding;
import com.pelrivia.zktimeszlp.ui.MainActivity;
import com.pelrivia.zktimeszlp.viewmodel.SplashModel;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import data.local.store.prefs.SpHelper;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.widget.CommonDialog;

/**
 * Both ad listener interfaces declare onNoAD(AdError), so one method here handles no-fill from
 * either the interstitial or the splash ad.
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashModel> implements
        UnifiedInterstitialADListener, UnifiedInterstitialMediaListener, SplashADListener {
    /**
     * Holds the value last read by dispatchSplashAd, where "1" to "4" choose the ad path.
     */
    public String advType;
    /**
     * Once set to 1, checkPermissionAndProceed skips both the permission request and the ads for
     * this instance.
     */
    private int exitFlag = 0;
    private SplashAD splashAD = null;
    /**
     * Set when a splash fetch starts and cleared again in onADLoaded.
     */
    private boolean splashShowing = false;

    /**
     * The remote result only updates the cached "advType" (and sometimes "times").
     * dispatchSplashAd reads that cache, so a new type takes effect the next time dispatch runs.
     */
    public void fetchAdConfig() {
        new HangBaoManager().queryConfig(this).observe(this, new Observer<QueryPraiseBean>() {
            @Override
            public void onChanged(QueryPraiseBean queryPraiseBean) {
                // A null result clears the cached type, which makes the next dispatch fall back to
                // the interstitial.
                if(queryPraiseBean == null){
                    SpHelper.getInstance().putString("advType", "");
                    return;
                }
                // A rate without a third field leaves the cached type as it is.
                if (!TextUtils.isEmpty(queryPraiseBean.getRate()) && queryPraiseBean.getRate().split("\\|").length > 2) {
                    // The pipe is escaped because split takes a regex. For example, a rate of
                    // "x|y|3" splits into three parts and split[2] is "3".
                    String[] split = queryPraiseBean.getRate().split("\\|");
                    String advType = split[2];
                    String lastAdType = SpHelper.getInstance().getString("advType", "");
                    // Moving away from type 2 or 3 resets "times" to 0. For example, with last "2"
                    // and new "3", the next type-3 launch shows the full-screen ad at once instead
                    // of waiting out the 24 hours.
                    if(lastAdType.equals("2") || lastAdType.equals("3")){
                        if(!lastAdType.equals(advType)){
                            SpHelper.getInstance().putLong("times", 0L);
                        }
                    }
                    SpHelper.getInstance().putString("advType", advType);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // When set, exitFlag = 1 turns checkPermissionAndProceed into a no-op for this instance.
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // activity was brought to the front of an existing task
            exitFlag = 1;
            finish();
        }
        int versionCode = SpHelper.getInstance().getInt("versionCode", 0);
        // Runs on first launch or after an upgrade. For example, with stored 5 and installed 6,
        // width and scale are reset to 0 and 6 is stored; an equal stored code leaves them alone.
        if (versionCode == 0 || versionCode < CommonUtils.getVersionCode(SplashActivity.this)) {
            SpHelper.getInstance().putInt("width", 0);
            SpHelper.getInstance().putFloat("scale", 0F);
            SpHelper.getInstance().putInt("versionCode", CommonUtils.getVersionCode(SplashActivity.this));
        }

        // "privacy" stays 0 until the user agrees, so the dialog returns on every launch until
        // then.
        if (SpHelper.getInstance().getInt("privacy", 0) == 0) {
            CommonDialog dialog = new CommonDialog();
            dialog.setTitle("温馨提示");
            dialog.style = CommonDialog.STYLE_LIGHT;
            String text = getResources().getString(R.string.privace_str);
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            builder.append("请您阅读完整版ZK助手").append("《隐私政策》与").append("《用户协议》");
            // text is built to equal the builder's content, so the indexOf offsets taken from it
            // are valid span positions in builder.
            text += "请您阅读完整版ZK助手《隐私政策》与《用户协议》";
            int privacyStart = text.indexOf("《隐私政策》与");
            // The privacy span covers 7 characters: the bracketed title plus the joining character
            // after it. The agreement span covers its 6-character bracketed title.
            int privacyEnd = text.indexOf("《隐私政策》与") + 7;
            int agreementStart = text.indexOf("《用户协议》");
            int agreementEnd = text.indexOf("《用户协议》") + 6;
            // Tapping either link opens BaseWebActivity, passing the page address and heading as
            // "url" and "title" extras.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    startActivity(new Intent(SplashActivity.this, BaseWebActivity.class)
                            .putExtra("url", "http://www.app-docs.example/privacy.html")
                            .putExtra("title", "隐私政策"));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(SplashActivity.this, R.color.color_8));
                    ds.setUnderlineText(false);
                }
            }, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    startActivity(new Intent(SplashActivity.this, BaseWebActivity.class)
                            .putExtra("url", "http://www.app-docs.example/agreement.html")
                            .putExtra("title", "用户协议"));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(SplashActivity.this, R.color.color_8));
                    ds.setUnderlineText(false);
                }
            }, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            dialog.setContentSpannable(builder);
            dialog.setConfirmName("同意");
            dialog.confirmTextColor = ContextCompat.getColor(this, R.color.color_8);
            dialog.cancelTextColor = ContextCompat.getColor(this, R.color.text_black);
            dialog.setTitleStyle(1);
            // Not cancelable, so only the two buttons can close the dialog.
            dialog.setCancelable(false);
            dialog.setCancelName("放弃并退出");
            dialog.setAutoDismiss(true);
            dialog.setShowsDialog(true);
            dialog.showDialog(SplashActivity.this.getSupportFragmentManager());
            dialog.setConfirmListener(v -> onPrivacyAgreed(dialog, v));
            dialog.setCancelListener(v -> onPrivacyDeclined(dialog, v));
        } else {
            checkPermissionAndProceed();
        }
        // Called on both branches, before or after consent, so the cached ad type is refreshed on
        // every start.
        fetchAdConfig();
    }

    /**
     * privacy=1 is stored before proceeding, so later launches skip the dialog and go straight to
     * checkPermissionAndProceed.
     */
    private void onPrivacyAgreed(CommonDialog dialog, View v) {
        dialog.dismiss();
        SpHelper.getInstance().putInt("privacy", 1);
        checkPermissionAndProceed();
    }

    /**
     * Nothing is stored on refusal, so the dialog appears again on the next launch.
     */
    private void onPrivacyDeclined(CommonDialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    /**
     * A single ad object serves both the normal and the full-screen interstitial; each loader
     * destroys the previous one before creating its own.
     */
    private UnifiedInterstitialAD interstitialAd;
    /** Whether interstitialAd was loaded with loadFullScreenAD, so it is shown full screen. */
    private boolean fullScreenAd;
    /**
     * Any earlier ad is closed and destroyed, and a new one is made and loaded.
     */
    private void loadInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        fullScreenAd = false;
        if (interstitialAd == null) {
            interstitialAd = new UnifiedInterstitialAD(this, "6042957105596102", this);
        }

        VideoOption.Builder builder = new VideoOption.Builder();
        // Autoplay policy value 1 is passed with muted autoplay, while the detail page plays with
        // sound.
        builder.setAutoPlayPolicy(1)
                .setAutoPlayMuted(true)
                .setDetailPageMuted(false);
        VideoOption videoOption = builder.build();
        interstitialAd.setVideoOption(videoOption);
        // loadAD only starts the request; the flow continues in onADReceive, onRenderSuccess or
        // onNoAD.
        interstitialAd.loadAD();
    }

    private void checkPermissionAndProceed() {
        int skinType = SpHelper.getInstance().getInt("skinType", 0);
        int permissionFlag = SpHelper.getInstance().getInt("permission", 0);
        // A skinType of 0 means unset. The first call stores skinType 1 and pureskin 0, and later
        // calls leave both as they are.
        if (skinType == 0) {
            SpHelper.getInstance().putInt("pureskin", 0);
            SpHelper.getInstance().putInt("skinType", 1);
        }
        if (exitFlag == 0) {
            if (permissionFlag == 0) {
                // Granting stores permission=1 and opens MainActivity with no ad on this launch;
                // later launches go to dispatchSplashAd. Denial stores nothing, so the request
                // repeats next launch while this one proceeds to the ad.
                askPermissions(new PermissionListener() {
                    @Override
                    public void onGranted(List<String> permissions, boolean isAll) {
                        SpHelper.getInstance().putInt("permission", 1);
                        startActivity(MainActivity.class);
                        finish();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean isNever) {
                        dispatchSplashAd();
                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE");
            } else {
                dispatchSplashAd();
            }
        }
    }

    private void dispatchSplashAd() {
        // An empty, missing or unknown type means the interstitial.
        advType = SpHelper.getInstance().getString("advType", "");
        if (TextUtils.isEmpty(advType)) {
            loadInterstitialAd();
        } else {
            // "1" always shows the splash ad. "2" and "3" show the full-screen ad once per 24
            // hours and otherwise the interstitial (2) or the splash (3).
            switch (advType) {
                case "1":
                    showSplashAD();
                    break;

                case "2":
                    loadAdByTimes(2);
                    break;

                case "3":
                    loadAdByTimes(3);
                    break;

                case "4":
                default:
                    loadInterstitialAd();
                   break;
            }
        }
    }

    /**
     * "times" is the moment of the last full-screen request, written by loadFullScreenAd; 0 means
     * never or reset by fetchAdConfig.
     */
    private void loadAdByTimes(int type) {
        long times = SpHelper.getInstance().getLong("times", 0L);
        if(times == 0){
            loadFullScreenAd();
            return;
        }
        // 24*60*60*1000 = 86,400,000 ms, which fits in an int. For type 3 with the last request at
        // 08:00, 07:00 the next day (23 h) shows the splash, and 09:00 shows the full-screen ad
        // again.
        if(System.currentTimeMillis() - times > 24 * 60 * 60 * 1000){
            loadFullScreenAd();
        }else{
            if(type == 2){
                loadInterstitialAd();
            }else if(type == 3){
                showSplashAD();
            }
        }
    }

    /**
     * "times" is stamped before loading, so the 24-hour window starts at the request even if
     * onNoAD follows.
     */
    private void loadFullScreenAd(){
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        SpHelper.getInstance().putLong("times", System.currentTimeMillis());
        // Makes showInterstitialOnUi call showFullScreenAD for this object instead of show.
        fullScreenAd = true;
        if (interstitialAd == null) {
            interstitialAd = new UnifiedInterstitialAD(this, "1022140928068184", this);
        }
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setAutoPlayMuted(true)
                .setAutoPlayPolicy(1)
                .build();
        interstitialAd.setVideoOption(videoOption);
        interstitialAd.loadFullScreenAD();
    }

    private void showSplashAD() {
        // Fetches the splash and shows it straight into splashContainer. It then continues through
        // onADLoaded and onADDismissed, or onNoAD on failure.
        splashAD = new SplashAD(this, "8031584956667239", this, 3000);
        splashShowing = true;
        splashAD.fetchFullScreenAndShowIn(binding.splashContainer);
    }

    /**
     * The call does nothing unless the loaded ad is still valid; it shows the ad as it was loaded.
     */
    private void showInterstitialOnUi() {
        if (interstitialAd.isValid()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (fullScreenAd) {
                        interstitialAd.showFullScreenAD(SplashActivity.this);
                    } else {
                        interstitialAd.show(SplashActivity.this);
                    }
                }
            });
        }
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onNoAD(AdError adError) {
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onADReceive() {
        // The download-confirm listener is attached only when AdConfig.downloadConfirm is on;
        // onADLoaded does the same for the splash ad.
        if (AdConfig.downloadConfirm) {
            interstitialAd.setDownloadConfirmListener(AdConfig.downloadConfirmListener);
        }
    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onRenderSuccess() {
        // Shows the ad first, then attaches the media listener so onVideoComplete and onVideoError
        // reach this activity.
        showInterstitialOnUi();
        interstitialAd.setMediaListener(SplashActivity.this);
    }

    @Override
    public void onRenderFail() {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADOpened() {

    }

    @Override
    public void onADClosed() {
        // A video that played to its end has already opened MainActivity.
        if (isFinishing()) return;
        startActivity(MainActivity.class);
        finish();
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
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onVideoError(AdError adError) {
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onVideoPageOpen() {

    }

    @Override
    public void onVideoPageClose() {

    }

    @Override
    public void onADPresent() {

    }

    @Override
    public void onADTick(long millisUntilFinished) {

    }

    @Override
    public void onADDismissed() {
        // When the splash ad ends, launch continues to MainActivity.
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        if (AdConfig.downloadConfirm) {
            splashAD.setDownloadConfirmListener(AdConfig.downloadConfirmListener);
        }
        if (splashShowing) {
            splashShowing = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with request code 1025 opens MainActivity, whatever resultCode is.
        if (requestCode == 1025) {
            startActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the interstitial, normal or full-screen, when the activity is destroyed.
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
        }
    }

    @Override
    public void onADLeftApplication() {

    }
}
