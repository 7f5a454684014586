/*
 * Shows a live clock screen that, on a 100 ms Timer, computes either the device time or an
 * NTP-corrected time plus user offsets and posts it to a main-thread Handler. The Handler splits
 * the value with TimeUtils.splitTime and routes it through onTimeTick, which maintains a reminder
 * counter before asking the view model to redraw. initView starts a background NTP query that
 * fills ntpOffset, and initData restores saved switches, starts the timer, loads two banner ads
 * and wires every button and input box. The mode, offset and flag fields are shared between the UI
 * thread and the Timer thread, and onDestroy tears down the timer, Handler and float window in
 * that order.
 */
package com.pelrivia.zktimeszlp.ui.fragment;

import app.common.lib.ui.dialog.DislikeDialog;
import app.ads.util.AdManagerHolder;
import app.ads.util.CommonUtils;
import app.ads.util.NtpClient;
import app.net.repo.HangBaoManager;
import app.floatwindow.core.permission.PermissionUtils;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.pelrivia.zktimeszlp.BR;
import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.databinding.FragmentTimeBinding;
import com.pelrivia.zktimeszlp.ui.activity.VoiceDownActivity;
import com.pelrivia.zktimeszlp.ui.dialog.NetworkDelayDialog;
import com.pelrivia.zktimeszlp.viewmodel.TimeViewModel;
import com.pelrivia.zktimeszlp.widget.FloatView;

import me.goldze.mvvmhabit.bus.MessageBus;
import support.android.base.utils.TimeUtils;
import data.local.store.prefs.SpHelper;
import shared.base.common.utils.DensityUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.goldze.mvvmhabit.base.BaseFragment;

public class TimeFragment extends BaseFragment<FragmentTimeBinding, TimeViewModel> {


    public int mode = 0;//0为本地时间，1为北京时间
    /**
     * The manual offset in whole seconds, kept in milliseconds. The +/- buttons move it by 1000,
     * and the edit box stores value × 1000.
     */
    public long secondsOffsetMs = 0;//手动校准秒，以毫秒存储
    public long msOffset = 0;//手动校准毫秒
    public boolean visibleHm = true;
    public boolean hmRed = true;
    public boolean pointRemind = false;//整点提醒
    public boolean countDown = false;
    /**
     * Skin resource array obtained in initData and recycled in onDestroy; it is handed to
     * updateTimeViews on every tick, so it must be loaded before the first tick arrives.
     */
    public TypedArray typedArray = null;
    /**
     * Last delay chosen in NetworkDelayDialog; it is passed back into the dialog the next time it
     * opens so the dialog starts from the current value.
     */
    public double delayMs = 0.0;
    /**
     * Created by startTimerTask and cancelled in onDestroy; it is the only producer of tick
     * messages for the handler.
     */
    public Timer timer = null;
    /**
     * Counter passed to updateTimeViews when reminders are on; onTimeTick increments it on the
     * matching ticks and resets it to zero elsewhere.
     */
    public long remindTicks = 0;


    /**
     * Bound to the main looper so that each tick posted from the Timer thread touches the views on
     * the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A tick sent while the fragment was being destroyed is dropped.
            if (handler == null) return;
            long time;
            // msg.what carries the mode the Timer thread used, so the label follows the computed
            // value even if mode changes between posting and handling.
            if (msg.what == 0) {//本地时间
                binding.valueTwo.setVisibility(View.GONE);
                time = (long) msg.obj;
            } else {
                binding.valueTwo.setVisibility(View.VISIBLE);
                time = (long) msg.obj;
                // Example: ntpOffset = -1500 gives offsetSec 1.5; ntpAhead is true for a negative
                // offset, so the label reads that the system clock is 1.5 seconds fast.
                double offsetSec = Math.abs(ntpOffset) / 1000.0;
                if (!ntpAhead) {
                    binding.valueTwo.setText("已校准,您的系统时间慢了" + offsetSec + "秒");
                } else {
                    binding.valueTwo.setText("已校准,您的系统时间快了" + offsetSec + "秒");
                }
            }

            // Every tick, in either mode, ends up in onTimeTick with the split time; the countDown
            // flag is passed so the split can treat the value as a countdown.
            onTimeTick(TimeUtils.splitTime(time, countDown));
        }
    };

    /**
     * Difference NTP time minus device time in milliseconds, written once by the NTP thread in
     * initView and read by the Timer and main threads; volatile makes the write visible to them.
     */
    public volatile long ntpOffset = 0;

    /**
     * True when ntpOffset is negative, meaning the device clock runs ahead of NTP; the handler
     * picks the fast or slow wording from it.
     */
    public volatile boolean ntpAhead = false;

    /**
     * Wires a loaded banner ad into its container: a successful render replaces whatever the
     * container held, the dislike dialog is attached next, and download tracking is added only for
     * the one interaction type checked below.
     */
    private void bindExpressAd(final FrameLayout mExpressContainer, TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clearing first keeps one ad view per container even when the same container is
                // refreshed.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        setupDislikeOption(ad, true, mExpressContainer);
        //仅下载类广告监听下载状态
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Set once on the first download progress report and never cleared in the shown
                // code.
                if (!adDownloading) {
                    adDownloading = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * With remakeSupport true, which the only caller passes, a custom dialog is built from the
     * ad's filter words; with false, the SDK's default dislike callback is used instead.
     */
    private void setupDislikeOption(TTNativeExpressAd ad, boolean remakeSupport,
                                    FrameLayout mExpressContainer) {
        if (remakeSupport) {//设置自定义dislike弹窗
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // When the ad offers no filter words, no dialog is attached at all and the method
            // returns without falling through to the default callback.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null
                    || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(getActivity(),
                    dislikeInfo);
            dislikeDialog.setFilterWordListener(new DislikeDialog.FilterWordListener() {
                @Override
                public void onFilterWordSelected(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    mExpressContainer.removeAllViews();
                }
            });
            dislikeDialog.setPromptListener(new DislikeDialog.PromptListener() {
                @Override
                public void onPromptSelected(PersonalizationPrompt personalizationPrompt) {
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认的dislike回调
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }
            @Override
            public void onCancel() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // enforce means the SDK closed the ad view itself; only this case is logged.
                if (enforce) {
                    Log.d("TAG", "模版Banner 穿山甲sdk强制将view关闭了");
                }
            }
        });
    }

    /**
     * The end-time label is the source of truth: whatever it currently shows decides the new mode,
     * so label and mode always change together. Switching to NTP mode also clears the old offset
     * text so the handler can refill it on the next tick.
     */
    private void toggleClockMode(View view) {       //时钟
        if (binding.getEndTime().equals("系统时间")) {          //切换时显示的内容
            mode = 1;
            binding.setEndTime("北京时间");
            binding.valueTwo.setText("");
        } else {
            mode = 0;
            binding.setEndTime("系统时间");
        }
    }

    /**
     * Same flip as toggleClockMode, but the offset text under the clock is left as it is.
     */
    private void toggleTimeZone(View view) {
        if (binding.getEndTime().equals("系统时间")) {  //选择显示时间
            mode = 1;
            binding.setEndTime("北京时间");
        } else {
            mode = 0;
            binding.setEndTime("系统时间");
        }
    }

    /**
     * Set at construction, so banners are not refreshed by opening the float window in the first
     * 30 seconds after the fragment is created.
     */
    private long lastFloatTime = System.currentTimeMillis();

    /**
     * The start-time label tells whether the float window is open: "关闭悬浮" means it is showing and
     * a click closes it; otherwise the overlay permission is checked before opening.
     */
    private void toggleFloatWindow(View view) {
        if (binding.getStartTime().equals("关闭悬浮")) {
            if (viewModel.floatView.isShowing())
                viewModel.floatView.removeFloatView();
            binding.setStartTime("开始悬浮");
        } else {
            if (PermissionUtils.checkPermission(getContext())) {
                binding.setStartTime("关闭悬浮");
                viewModel.floatView.showFloatView();
                if (binding.cardContainer.getVisibility() == View.VISIBLE) {
                    // Refreshes both banners at most once every 30 seconds. Example: opened 45 s
                    // after the last refresh, both reload and the stamp is reset; opened 10 s
                    // after, nothing reloads.
                    if (System.currentTimeMillis() - lastFloatTime > 30 * 1000) {
                        lastFloatTime = System.currentTimeMillis();
                        //刷新广告
                        loadBannerAd(binding.leftFrame);
                        loadBannerAd(binding.rightFrame);
                    }
                }
            } else {
                // When permission is missing, the result comes back asynchronously through
                // updateFloatWindow, which repeats the open logic on success.
                PermissionUtils.requestPermission(getActivity(), this::updateFloatWindow);
            }
        }
    }

    private void setVisibleHm(CompoundButton buttonView, boolean isChecked) {
        //是否显示分秒
        visibleHm = isChecked;
        // Stored so initData() can restore the switch on the next start. The key matches the one read
        // there.
        SpHelper.getInstance().put("isVisibleHm", isChecked);
    }

    //倒计时
    private void setCountDownEnabled(CompoundButton buttonView, boolean isChecked) {
        // Only the flag and stored preference change; the Timer thread reads countDown on its next
        // run, within 100 ms.
        countDown = isChecked;          //倒计时开启
        SpHelper.getInstance().put("isCountDown", isChecked);
    }

    private void openVoiceDown(View view) {//点击图标跳转页面
        startActivity(VoiceDownActivity.class);
    }

    /**
     * Opens the delay dialog preloaded with the current delay; its result replaces msOffset
     * outright, discarding any +/- millisecond steps made with the buttons.
     */
    private void showNetworkDelayDialog(View view) {
        NetworkDelayDialog dialog = new NetworkDelayDialog();
        dialog.setDelay(delayMs);
        dialog.setResultListener((delay, formatTime) -> {
            delayMs = delay;
            // The delay is truncated to an int and becomes the millisecond offset that
            // startTimerTask adds to every tick.
            msOffset = (int) delay;
            // A zero delay hides the delay row and clears its text instead of showing "0ms".
            if (delay == 0) {
                binding.valueFive.setVisibility(View.GONE);
                binding.valueSix.setText("");
            } else {
                binding.valueSix.setText(delay + "ms/" + formatTime);
                binding.valueFive.setVisibility(View.VISIBLE);
            }
        });
        dialog.show(getFragmentManager(), "");
    }

    /**
     * Stored under the key initData reads back, so the choice survives restarts.
     */
    private void setHmRedEnabled(CompoundButton buttonView, boolean isChecked) {
        hmRed = isChecked;
        //标红分秒
        SpHelper.getInstance().put("isHmRed", isChecked);
    }

    /**
     * Stored so initData can restore it; onTimeTick checks pointRemind on every tick.
     */
    private void setPointRemindEnabled(CompoundButton buttonView, boolean isChecked) {
        pointRemind = isChecked;
        SpHelper.getInstance().put("isPointRemind", isChecked);
    }

    /**
     * Callback from PermissionUtils.requestPermission; a refusal just leaves the label on "开始悬浮".
     */
    private void updateFloatWindow(boolean isOk) {
        if (isOk) {
            binding.setStartTime("关闭悬浮");
            viewModel.floatView.showFloatView();
            if (binding.cardContainer.getVisibility() == View.VISIBLE) {
                if (System.currentTimeMillis() - lastFloatTime > 30 * 1000) {
                    lastFloatTime = System.currentTimeMillis();
                    //刷新广告
                    loadBannerAd(binding.leftFrame);

                    loadBannerAd(binding.rightFrame);
                }
            }
        } else {
            binding.setStartTime("开始悬浮");
        }
    }

    /**
     * Requests one banner express ad sized to the container and renders it into that container
     * through bindExpressAd; the container is emptied before the request, so a failed load leaves
     * it blank.
     */
    private void loadBannerAd(FrameLayout container) {
        //创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = AdManagerHolder.getAdManager().createAdNative(getActivity());
        //申请部分权限
        AdManagerHolder.getAdManager().requestPermissionIfNecessary(getActivity());
        container.removeAllViews();
        //创建广告请求参数AdSlot
        int width = DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 30.0F);
        float widthDp = DensityUtils.px2dp(getActivity(), width);

        // Height comes straight from the container's layout params, so the container must have a
        // fixed height set in the layout.
        int height = container.getLayoutParams().height;
        float heightDp = DensityUtils.px2dp(getActivity(), height);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CODE_ID")
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .setAdCount(1)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad in the list is used; an empty or null list leaves the already
                // cleared container blank.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd mTTAd = ads.get(0);
                // The SDK rotates the banner every 30 seconds on its own.
                mTTAd.setSlideIntervalTime(30 * 1000);
                bindExpressAd(container, mTTAd);
                if (mTTAd != null) {
                    mTTAd.render();
                }
            }
        });
    }

    /**
     * Asks the remote config whether to show the ad card; the LiveData is observed with the
     * fragment as owner, so the callback stops with the fragment's lifecycle. An ad value of "1"
     * shows the card and any other value hides it.
     */
    public void queryPraiseAd() {
        HangBaoManager hangBaoManager = new HangBaoManager();
        hangBaoManager.queryConfig(getActivity()).observe(this, bean -> {
            if (bean == null)
                return;
            if (bean != null) {
                if (bean.getAd().equals("1")) {
                    getActivity().runOnUiThread(() -> binding.cardContainer.setVisibility(View.VISIBLE));

                } else {
                    binding.cardContainer.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Set when elements 1 and 2 of the split time are both "00" in countdown mode, and cleared
     * after the "29"/"58" tick; it gates whether the later reminder ticks count.
     */
    public boolean midnightCrossed = false;

    //整点和半点前后累加提醒计数
    public void onTimeTick(List<String> data) {
        if (pointRemind) {
            // Countdown branch: "00"/"00" marks the crossing and counts; "29"/"59" counts only
            // after a crossing; "29"/"58" counts, draws, then resets both count and flag. Other
            // ticks draw with 0 but leave the stored count untouched.
            if (countDown) {
                if (data.get(1).equals("00") && data.get(2).equals("00")) {
                    midnightCrossed = true;
                    remindTicks++;
                    viewModel.updateTimeViews(binding, getActivity(), data, hmRed, countDown, visibleHm, typedArray, remindTicks);
                } else if (data.get(1).equals("29") && data.get(2).equals("59")) {
                    if (midnightCrossed) {
                        remindTicks++;
                        viewModel.updateTimeViews(binding, getActivity(), data, hmRed, countDown, visibleHm, typedArray, remindTicks);
                    } else {
                        viewModel.updateTimeViews(binding, getActivity(), data, hmRed, countDown, visibleHm, typedArray, 0L);
                    }
                } else if (data.get(1).equals("29") && data.get(2).equals("58")) {
                    if (midnightCrossed) {
                        //过零后的提醒结束，重置计数
                        remindTicks++;
                        viewModel.updateTimeViews(binding, getActivity(), data, hmRed, countDown, visibleHm, typedArray, remindTicks);
                        // Reset happens after the draw so this last reminder tick still sees the
                        // full count.
                        remindTicks = 0;
                        midnightCrossed = false;
                    } else {
                        viewModel.updateTimeViews(binding, getActivity(), data, hmRed, countDown, visibleHm, typedArray, 0L);
                    }
                } else {
                    viewModel.updateTimeViews(binding, getActivity(), data, hmRed, countDown, visibleHm, typedArray, 0L);
                }
            } else {
                if (data.get(1).equals("00") && data.get(2).equals("00")) {
                    remindTicks++;
                    viewModel.updateTimeViews(binding, getActivity(), data, hmRed, countDown, visibleHm, typedArray, remindTicks);
                } else if (data.get(1).equals("00") && data.get(2).equals("01")) {
                    remindTicks++;
                    viewModel.updateTimeViews(binding, getActivity(), data, hmRed, countDown, visibleHm, typedArray, remindTicks);
                } else if (data.get(1).equals("00") && data.get(2).equals("02")) {
                    remindTicks++;
                    viewModel.updateTimeViews(binding, getActivity(), data, hmRed, countDown, visibleHm, typedArray, remindTicks);
                } else if (data.get(1).equals("30") && data.get(2).equals("00")) {
                    remindTicks++;
                    viewModel.updateTimeViews(binding, getActivity(), data, hmRed, countDown, visibleHm, typedArray, remindTicks);
                } else if (data.get(1).equals("30") && data.get(2).equals("01")) {
                    remindTicks++;
                    viewModel.updateTimeViews(binding, getActivity(), data, hmRed, countDown, visibleHm, typedArray, remindTicks);
                } else if (data.get(1).equals("30") && data.get(2).equals("02")) {
                    remindTicks++;
                    viewModel.updateTimeViews(binding, getActivity(), data, hmRed, countDown, visibleHm, typedArray, remindTicks);
                } else {
                    remindTicks = 0;
                    viewModel.updateTimeViews(binding, getActivity(), data, hmRed, countDown, visibleHm, typedArray, remindTicks);
                }
            }
        } else {
            remindTicks = 0;
            viewModel.updateTimeViews(binding, getActivity(), data, hmRed, countDown, visibleHm, typedArray, remindTicks);
        }

    }


    /**
     * A stored "press" value of 1 hides the ad card without asking the server; any other value,
     * including the default 0, queries the remote config.
     */
    public void restoreAdVisibility(){
        if (SpHelper.getInstance().getInt("press", 0)==1) {
            binding.cardContainer.setVisibility(View.GONE);
        } else {
            queryPraiseAd();
        }
    }

    private boolean adDownloading = false;

    /**
     * Ticks start at once and repeat every 100 ms on the Timer's own thread, each one turning the
     * current mode into a millisecond value and a message for the handler.
     */
    public void startTimerTask() {     //timerTask 定时器
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // onDestroy nulls the field on the main thread, so it is read once here.
                Handler handler = TimeFragment.this.handler;
                if (handler == null) return;
                Message message = handler.obtainMessage();
                //0为本地时间，1为北京时间
                switch (mode) {
                    case 0:
                        // Runs on the Timer thread every 100 ms. Mode 0 adds only the manual
                        // offsets: secondsOffsetMs is in milliseconds, steps of 1000, and msOffset
                        // is in plain milliseconds.
                        long currentTimeMillis = System.currentTimeMillis() + secondsOffsetMs + msOffset;
                        if (countDown) {
                            CharSequence format = DateFormat.format("mm", currentTimeMillis);
                            String minuteText = format.toString();
                            int minute = Integer.valueOf(minuteText).intValue();
                            // DateFormat "mm" gives the minute of the adjusted time; below 30 the
                            // value is subtracted from 1800000 (30 minutes in ms), otherwise from
                            // 3600000 (60 minutes), and the result goes to splitTime with the
                            // countDown flag.
                            if (minute < 30) {
                                currentTimeMillis = 1800000 - currentTimeMillis; //当前时间从0  -30 结束
                            } else {
                                currentTimeMillis = 3600000 - currentTimeMillis;//当前时间从0 -60 结束
                            }
                        }
                        message.what = 0;
                        // Stored as a boxed Long, which the handler unboxes with a (long) cast.
                        message.obj = currentTimeMillis;
                        break;
                    case 1:
                        // Mode 1 adds the NTP correction before the manual offsets; until the NTP
                        // thread finishes, ntpOffset is 0 and this matches mode 0.
                        currentTimeMillis = System.currentTimeMillis() + ntpOffset + secondsOffsetMs + msOffset;
                        if (countDown) {
                            CharSequence format = DateFormat.format("mm", currentTimeMillis);
                            String minuteText = format.toString();
                            int minute = Integer.valueOf(minuteText).intValue();
                            if (minute < 30) {
                                currentTimeMillis = 1800000 - currentTimeMillis;
                            } else {
                                currentTimeMillis = 3600000 - currentTimeMillis;
                            }
                        }
                        message.what = 1;
                        message.obj = currentTimeMillis;
                        break;
                }
                //handler队列通知
                handler.sendMessage(message);
            }
        }, 0L, 100L);
    }

    @Override
    public void initData() {
        super.initData();
        binding.setStartTime("开始悬浮");
        binding.setEndTime("系统时间");
        // Loaded before startTimerTask so the first tick already has the skin array.
        typedArray = this.getResources().obtainTypedArray(R.array.skin_back);

        startTimerTask();

        hmRed = SpHelper.getInstance().getBoolean("isHmRed", true);
        pointRemind = SpHelper.getInstance().getBoolean("isPointRemind", false);
        countDown = SpHelper.getInstance().getBoolean("isCountDown", false);
        visibleHm = SpHelper.getInstance().getBoolean("isVisibleHm", true);
        // The switches are set before their listeners are attached further down, so restoring them
        // does not write the same values back to SpHelper.
        binding.switchTwo.setChecked(visibleHm);
        binding.switchOne.setChecked(countDown);
        binding.switchFour.setChecked(pointRemind);
        binding.switchThree.setChecked(hmRed);

        // Both banners load at start; toggleFloatWindow may reload them later.
        loadBannerAd(binding.leftFrame);
        loadBannerAd(binding.rightFrame);
        binding.setOnLeftClick(this::toggleClockMode);
        binding.setOnRightClick(this::toggleTimeZone);
        binding.setOnStartClick(this::toggleFloatWindow);
        binding.iconTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds one whole second. Example: from -1000 a click gives 0, so the box turns
                // black, the hint hides and the box shows 0.
                secondsOffsetMs += 1000L;
                long offsetFormatSec = secondsOffsetMs / 1000;
                // Positive offsets use color_3 and the faster wording, negative ones text_green
                // and the slower wording with the absolute value.
                if (secondsOffsetMs > 0) {
                    binding.endInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_3));
                    binding.valueFour.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_3));
                    binding.valueFour.setVisibility(View.VISIBLE);
                    binding.valueFour.setText(String.format("为您调快了%d秒", offsetFormatSec));
                } else if (secondsOffsetMs < 0) {
                    binding.valueFour.setVisibility(View.VISIBLE);
                    binding.endInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_green));
                    binding.valueFour.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_green));
                    binding.valueFour.setText(String.format("为您调慢了%d秒", Math.abs(offsetFormatSec)));
                } else {
                    binding.endInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
                    binding.valueFour.setVisibility(View.GONE);
                }
                binding.endInput.setText(offsetFormatSec + "");
            }
        });

        binding.iconFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the + button: subtracts one second and refreshes the colour, hint and
                // box the same way.
                secondsOffsetMs -= 1000;
                long offsetFormatSec = secondsOffsetMs / 1000;
                if (secondsOffsetMs > 0) {
                    binding.endInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_3));
                    binding.valueFour.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_3));
                    binding.valueFour.setVisibility(View.VISIBLE);
                    binding.valueFour.setText(String.format("为您调快了%d秒", offsetFormatSec));
                } else if (secondsOffsetMs < 0) {
                    binding.endInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_green));
                    binding.valueFour.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_green));
                    binding.valueFour.setVisibility(View.VISIBLE);
                    binding.valueFour.setText(String.format("为您调慢了%d秒", Math.abs(offsetFormatSec)));
                } else {
                    binding.endInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
                    binding.valueFour.setVisibility(View.GONE);
                }
                binding.endInput.setText(offsetFormatSec + "");
            }
        });


        binding.iconOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps the millisecond offset by 1; the next tick, within 100 ms, already
                // includes it.
                msOffset += 1;
                if (msOffset > 0) {
                    binding.startInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_3));
                    binding.valueThree.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_3));
                    binding.valueThree.setVisibility(View.VISIBLE);
                    binding.valueThree.setText(String.format("为您调快了%d毫秒", msOffset));
                } else if (msOffset < 0) {
                    binding.startInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_green));
                    binding.valueThree.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_green));
                    binding.valueThree.setVisibility(View.VISIBLE);
                    binding.valueThree.setText(String.format("为您调慢了%d毫秒", Math.abs(msOffset)));
                } else {
                    binding.startInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
                    binding.valueThree.setVisibility(View.GONE);
                }
                binding.startInput.setText("" + msOffset);
            }
        });
        binding.iconThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the + button for milliseconds; 0 resets the colour and hides the hint.
                msOffset -= 1;
                if (msOffset > 0) {
                    binding.valueThree.setVisibility(View.VISIBLE);
                    binding.startInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_3));
                    binding.valueThree.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_3));
                    binding.valueThree.setText(String.format("为您调快了%d毫秒", msOffset));

                } else if (msOffset < 0) {
                    binding.startInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_green));
                    binding.valueThree.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_green));
                    binding.valueThree.setVisibility(View.VISIBLE);
                    binding.valueThree.setText(String.format("为您调慢了%d毫秒", Math.abs(msOffset)));
                } else {
                    binding.startInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
                    binding.valueThree.setVisibility(View.GONE);
                }
                binding.startInput.setText("" + msOffset);
            }
        });

        binding.switchTwo.setOnCheckedChangeListener((buttonView, isChecked) -> setVisibleHm(buttonView, isChecked));
        binding.switchOne.setOnCheckedChangeListener((buttonView, isChecked) -> setCountDownEnabled(buttonView, isChecked));
        binding.rootConstraint.setOnClickListener(this::openVoiceDown);

        binding.setOnDelayClick(this::showNetworkDelayDialog);


        binding.endInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is handled; any other action returns false so the IME
                // handles it.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String endInputValue = binding.endInput.getText().toString();
                    // An empty box is consumed as handled and leaves secondsOffsetMs unchanged.
                    if (endInputValue.length() == 0) {
                        return true;
                    }
                    if (endInputValue.length() > 0) {
                        int value;
                        try {
                            value = Integer.valueOf(endInputValue).intValue();
                        } catch (NumberFormatException e) {
                            // A lone "-" or a number out of range is ignored like an empty box.
                            return true;
                        }
                        // The box holds whole seconds, so the value is scaled to milliseconds to
                        // match the +/- buttons.
                        secondsOffsetMs = value * 1000;
                        if (value > 0) {
                            binding.endInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_3));
                            binding.valueFour.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_3));
                            binding.valueFour.setVisibility(View.VISIBLE);

                        } else if (value < 0) {
                            binding.endInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_green));
                            binding.valueFour.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_green));
                            binding.valueFour.setVisibility(View.VISIBLE);
                        } else {
                            binding.endInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
                            binding.valueFour.setVisibility(View.GONE);
                        }
                        // The hint shows the absolute value with the wording chosen by sign; for 0
                        // the text is set but the hint stays hidden.
                        binding.valueFour.setText(String.format(value < 0 ? "为您调慢了%d秒" : "为您调快了%d秒", Math.abs(value)));
                        CommonUtils.hideKeyboard(getActivity(), binding.startInput);
                        return true;
                    }
                }
                return false;
            }

        });

        binding.startInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same flow as the seconds box, but here an empty box returns false, letting the
                // default Done handling run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String startInputValue = binding.startInput.getText().toString();
                    if (startInputValue.length() == 0) {
                        return false;
                    }
                    if (startInputValue.length() > 0) {
                        int valueInt;
                        try {
                            valueInt = Integer.valueOf(startInputValue).intValue();
                        } catch (NumberFormatException e) {
                            // A lone "-" or a number out of range is ignored like an empty box.
                            return false;
                        }
                        if (valueInt > 0) {
                            binding.startInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_3));
                            binding.valueThree.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_3));
                            binding.valueThree.setVisibility(View.VISIBLE);

                        } else if (valueInt < 0) {
                            binding.startInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_green));
                            binding.valueThree.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_green));
                            binding.valueThree.setVisibility(View.VISIBLE);
                        } else {
                            binding.startInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
                            binding.valueThree.setVisibility(View.GONE);
                        }
                        // The typed value replaces msOffset outright, including any delay set
                        // earlier through the dialog.
                        msOffset = valueInt;
                        binding.valueThree.setText(String.format(valueInt < 0 ? "为您调慢了%d毫秒" : "为您调快了%d毫秒", Math.abs(valueInt)));
                        CommonUtils.hideKeyboard(getActivity(), binding.startInput);
                        return true;
                    }
                }
                return false;
            }
        });
        binding.switchThree.setOnCheckedChangeListener((buttonView, isChecked) -> setHmRedEnabled(buttonView, isChecked));
        binding.switchFour.setOnCheckedChangeListener((buttonView, isChecked) -> setPointRemindEnabled(buttonView, isChecked));

        //主动关闭悬浮后通知界面更改开启文本
        if (viewModel.floatView != null) {
            // Keeps the start label in step when the float window is closed from the window itself
            // rather than from this screen.
            viewModel.floatView.setFinishFloatListener(new FloatView.FinishFloatListener() {
                @Override
                public void onFinish(View view) {
                    binding.setStartTime("开始悬浮");
                }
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

    /**
     * Stops the timer first so no new ticks are produced, then drains queued ticks and nulls the
     * handler; both the Timer task and handleMessage check for null, so a tick already in flight
     * is dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        handler = null;
        // Recycled only here, after ticks stop, because every tick passes typedArray to
        // updateTimeViews.
        typedArray.recycle();
        // The float view is removed and nulled only while it is showing; a hidden one stays
        // referenced by the view model.
        if (viewModel.floatView.isShowing()) {
            viewModel.floatView.removeFloatView();
            viewModel.floatView = null;
        }
        MessageBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        super.initView();
        // The NTP query runs on a separate thread so the UI thread never waits on the network; its
        // only output is ntpOffset and ntpAhead.
        new Thread() {
            @Override
            public void run() {
                NtpClient ntpClient = new NtpClient();
                if (ntpClient.requestTime("ntp7.aliyun.com", 30000)) {
                    // Moves the NTP reading forward by the elapsed realtime since it was taken,
                    // giving the current NTP time. Example: if this gives 1,000,500 while the
                    // device reads 1,000,000, ntpOffset is +500 and ntpAhead false, so the label
                    // says the clock is 0.5 seconds slow.
                    long ntpTime = ntpClient.getNtpTime() + SystemClock.elapsedRealtime() - ntpClient.getNtpTimeReference();
                    // A zero result leaves ntpOffset at 0, so mode 1 then shows the device time.
                    if (ntpTime != 0) {
                        //计算两个时间的差值
                        ntpOffset = ntpTime - System.currentTimeMillis();
                        if (ntpOffset < 0) {
                            ntpAhead = true;
                        } else {
                            ntpAhead = false;
                        }
                    }
                }
            }
        }.start();
        // Shows the float view through the view model, then decides whether the ad card is
        // visible.
        viewModel.showFloatView();


        restoreAdVisibility();
    }


    @Override
    public int initVariableId() {
        // Tells the base fragment which binding variable receives the view model.
        return BR.viewModel;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout inflated by the base fragment into the FragmentTimeBinding that every method here
        // uses.
        return R.layout.fragment_time;
    }


}
