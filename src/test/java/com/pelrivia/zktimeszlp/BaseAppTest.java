/*
 * Robolectric tests that inspect what BaseApp's start-up leaves behind: the static status-bar
 * height, a font scale held at 1, the default header and footer creators of SmartRefreshLayout,
 * the Bugly upgrade flags and the ad SDK channel taken from CHANNEL metadata. The application is
 * the one Robolectric creates, so the first test reads state left by its onCreate, while the
 * second runs onCreate again once for each channel.
 */
package com.pelrivia.zktimeszlp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Bundle;

import com.pelrivia.zktimeszlp.ui.MainActivity;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the application sets up when the process starts.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseAppTest {

    @BeforeClass
    public static void servers() {
        // Runs once before the class's tests, so the server is up before the application's
        // start-up is checked.
        Servers.start();
    }

    @Test
    public void startSetsStatusBarFontScaleRefreshDefaultsAndBugly() throws Throwable {
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        Resources system = Resources.getSystem();
        // The expected height is the platform's status_bar_height dimension, which
        // BaseApp.statusBarHeight must match.
        assertEquals(system.getDimensionPixelSize(system.getIdentifier("status_bar_height", "dimen", "android")),
                BaseApp.statusBarHeight);
        assertTrue(BaseApp.statusBarHeight > 0);

        RuntimeEnvironment.setFontScale(1.5f);
        // The font scale was raised to 1.5, yet the app's own resources still report 1, so text
        // size does not follow the system setting.
        assertEquals(1f, app.getResources().getConfiguration().fontScale, 0f);

        // SmartRefreshLayout itself needs the support library (and the app never builds one), so its
        // default creators are asked directly, with a RefreshLayout that records the colours it gets.
        List<Object> colours = new ArrayList<>();
        // Dynamic proxy that records the first argument of each RefreshLayout call and returns
        // itself, so the creators' chained setter calls keep working.
        RefreshLayout layout = (RefreshLayout) Proxy.newProxyInstance(RefreshLayout.class.getClassLoader(),
                new Class<?>[]{RefreshLayout.class}, (proxy, method, args) -> {
                    colours.add(args[0]);
                    return proxy;
                });
        // privateLookupIn grants access to SmartRefreshLayout's private static creator fields,
        // which are then read through static getters.
        MethodHandles.Lookup refreshLayout = MethodHandles.privateLookupIn(SmartRefreshLayout.class, MethodHandles.lookup());
        DefaultRefreshHeaderCreator header = (DefaultRefreshHeaderCreator) refreshLayout.findStaticGetter(
                SmartRefreshLayout.class, "sHeaderCreator", DefaultRefreshHeaderCreator.class).invoke();
        assertTrue(header.createRefreshHeader(app, layout) instanceof ClassicsHeader);
        // The first call the header creator made on the layout passed the primary colours,
        // purple_200 and then white.
        assertArrayEquals(new int[]{R.color.purple_200, android.R.color.white}, (int[]) colours.get(0));
        DefaultRefreshFooterCreator footer = (DefaultRefreshFooterCreator) refreshLayout.findStaticGetter(
                SmartRefreshLayout.class, "sFooterCreator", DefaultRefreshFooterCreator.class).invoke();
        assertTrue(footer.createRefreshFooter(app, layout) instanceof ClassicsFooter);

        // Bugly keeps the first application of the process it was started in.
        assertTrue(Bugly.applicationContext instanceof BaseApp);
        // The upgrade flags as BaseApp leaves them: autoInit off, autoCheckUpgrade on, and
        // MainActivity listed among the activities that may show the upgrade screen.
        assertFalse(Beta.autoInit);
        assertTrue(Beta.autoCheckUpgrade);
        assertTrue(Beta.canShowUpgradeActs.contains(MainActivity.class));
    }

    @Test
    public void adSdkTakesTheChannelOfTheBuild() {
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        // Each channel number is put into the package's metadata before onCreate runs again, and
        // the SDK's static channel must follow it, so onCreate reads CHANNEL afresh every time.
        for (int channel : new int[]{6, 7, 8, 10, 13}) {
            Bundle meta = new Bundle();
            meta.putInt("CHANNEL", channel);
            // Replacing metaData on Robolectric's mutable package info makes the next metadata
            // lookup return this Bundle.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
            app.onCreate();
            assertEquals(channel, (int) ReflectionHelpers.getStaticField(GlobalSetting.class, "channel"));
        }
    }
}
