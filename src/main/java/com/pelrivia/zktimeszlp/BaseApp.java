/*
 * Sets up app-wide services when the process starts, in a fixed order: core initializer, image
 * picker defaults, network manager, status bar measurement, the Bugly crash and upgrade SDK, the
 * GDT ad SDK with a channel number chosen from build flags, and finally the ad manager. A static
 * block registers default header and footer factories for every SmartRefreshLayout when the class
 * loads, before any refresh layout is built. getResources resets any non-default font scale so
 * that text sizes ignore the system font setting, and onConfigurationChanged reuses it.
 * statusBarHeight is public static and holds -1 until measureStatusBarHeight has run.
 */
package com.pelrivia.zktimeszlp;

import app.ads.util.AdManagerHolder;
import app.channel.core.util.config.ChannelFlags;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.pelrivia.zktimeszlp.ui.MainActivity;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import lib.base.common.core.AppInitializer;
import lib.base.common.picker.ImagePickerConfig;
import me.goldze.mvvmhabit.utils.LogUtils;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.http.NetWorkManager;

public class BaseApp extends BaseApplication {
    /**
     * 状态栏高度，全局变量
     */
    public static int statusBarHeight = -1;

    static {
        //设置Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs each time a header is created, so every refresh layout gets purple_200 as
                // its primary color and white as its accent unless a layout sets its own.
                layout.setPrimaryColorsId(R.color.purple_200, android.R.color.white);//全局设置主题颜色
                return new ClassicsHeader(context);
            }
        });
        //设置Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // The footer's arrow and progress drawables are sized 20 instead of the library's
                // default size.
                return new ClassicsFooter(context).setDrawableSize(20.0F);
            }
        });
    }

    /**
     * All Beta fields are assigned before Bugly.init, so the upgrade module starts with these
     * settings.
     */
    private void initBugly() {
        /* 设置是否自动初始化升级模块 */
        Beta.autoInit = false;
        /* 设置是否自动检查更新 */
        Beta.autoCheckUpgrade = true;
        Beta.showInterruptedStrategy = true;
        // Both values are in milliseconds: the upgrade check starts 1 s after init, and the period
        // between checks is 1 s.
        Beta.initDelay = 1000L;
        Beta.enableHotfix = false;
        Beta.upgradeCheckPeriod = 1000L;
        /* 设置在Wifi下是否自动下载apk */
        Beta.autoDownloadOnWifi = true;
        /* 添加可显示弹窗的Activity */
        Beta.canShowUpgradeActs.add(MainActivity.class);
        /* 初始化Bugly */
        Bugly.init(this, "YOUR_BUGLY_APP_ID", true);
    }

    /* 获取状态栏高度 */
    @Override
    public void measureStatusBarHeight() {
        // getIdentifier returns 0 when the platform has no such dimen, which is why the test below
        // is resourceId > 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        } else {
            // Fallback when the platform dimen is missing, so statusBarHeight never stays at its
            // initial -1 after measureStatusBarHeight() has run.
            statusBarHeight = getResources().getDimensionPixelOffset(R.dimen.dp35);
        }

        // Logs the measured height, or the dp35 fallback in pixels, so the value can be checked at
        // startup.
        LogUtils.log("xqxc", "状态栏-方法1:" + statusBarHeight);
    }

    //复写getResources方法
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        //防止系统字体影响
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }


    /**
     * Applies the global picker defaults once at startup: select mode 0, crop, camera and video
     * shown, preview on, up to 2000 items, and the launcher icon as the error image.
     */
    public void initImagePicker() {
        ImagePickerConfig.Builder.create()
                .setSelectMode(0)
                .setCropEnabled(true)
                .setShowCamera(true)
                .setShowVideo(true)
                .setPreviewEnabled(true)
                .setMaxCount(2000)
                .setErrorPlaceholder(R.mipmap.ic_launcher)
                .apply();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources is called only for its side effect of resetting the font scale, before
        // super passes the configuration on.
        if (newConfig.fontScale != 1)
            getResources();

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Uses the application context rather than the Application itself, so the initializer
        // holds no shorter-lived reference.
        AppInitializer.getInstance().init(this.getApplicationContext());
        initImagePicker();
        NetWorkManager.getInstance().init();
        // Measured during onCreate, so statusBarHeight is set before any activity can read it.
        measureStatusBarHeight();
        initBugly();
        // Bugly.applicationContext is read here, after initBugly has called Bugly.init. Moving
        // this line above initBugly would pass in a context that has not been set yet.
        GDTAdSdk.init(Bugly.applicationContext, "YOUR_GDT_APP_ID");
        // 按渠道设置广告SDK的渠道号
        if (ChannelFlags.instance.isChannel8()) {
            GlobalSetting.setChannel(8);
        } else if (ChannelFlags.instance.isChannel10()) {
            GlobalSetting.setChannel(10);
        } else if (ChannelFlags.instance.isChannel6()) {
            GlobalSetting.setChannel(6);
        } else if (ChannelFlags.instance.isChannel7()) {
            GlobalSetting.setChannel(7);
        } else if (ChannelFlags.instance.isChannel13()) {
            GlobalSetting.setChannel(13);
        }

        // Runs last, after the ad SDK is initialized and its channel is set.
        AdManagerHolder.init(this);
    }
}
