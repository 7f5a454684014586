/*
 * Tests the settings page as it appears inside MainActivity once its tab is clicked, waiting until
 * the group number from the backend config has been bound. find walks the view tree depth first
 * for a TextView with exactly the given text. clickRow clicks that view or its parent row and
 * returns the next intent the app started. sections reports four visibilities as one string.
 * Config variants come from SplashActivityTest.backendConfig, and each server it returns is
 * stopped in a finally block.
 */
package com.pelrivia.zktimeszlp;

import static com.pelrivia.zktimeszlp.MainThread.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrivia.zktimeszlp.ui.MainActivity;
import com.pelrivia.zktimeszlp.ui.activity.BaseWebActivity;
import com.pelrivia.zktimeszlp.ui.dialog.GoPraiseDialog;
import com.pelrivia.zktimeszlp.ui.fragment.SettingFragment;

import data.local.store.prefs.SpHelper;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.BackendServer;

/**
 * The settings page's links, rating, other app, QQ group, version and config-driven sections.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @BeforeClass
    public static void servers() {
        Servers.start();
    }

    /**
     * Children are searched in index order and the first match wins; the whole text must be equal,
     * and null means no view in the subtree carries it.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens MainActivity, picks the "设置" tab and waits for the config to reach the page. */
    private static SettingFragment openSettings(String qqCode) throws Exception {
        // Each call builds a new MainActivity, so a second call shows what the app reads back from
        // storage and config.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((View) find(main.getWindow().getDecorView(), "设置").getParent()).performClick();
        idle();
        // The page is found by type among the activity's fragments; get throws if the tab click
        // added no SettingFragment.
        SettingFragment page = (SettingFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SettingFragment).findFirst().get();
        assertTrue(page.getView().isShown());
        // The group number arrives from the backend on another thread, so this polls until it has
        // been bound; a wrong expected number times out and fails the test.
        MainThread.waitFor(() -> qqCode.equals(page.binding.qqCode.getText().toString()));
        return page;
    }

    /**
     * row chooses whether the label itself or its parent row takes the click; the result is null
     * when the click started no activity.
     */
    private static Intent clickRow(SettingFragment page, String label, boolean row) {
        TextView view = find(page.getView(), label);
        (row ? (View) view.getParent() : view).performClick();
        idle();
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static GoPraiseDialog praiseDialog(SettingFragment page) {
        // Looks in the page's parent manager and returns null once the rating dialog is gone.
        return (GoPraiseDialog) page.getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GoPraiseDialog).findFirst().orElse(null);
    }

    /** Visibility of the rating and other-app sections and their lines, e.g. "[0, 0, 0, 0]" for all shown. */
    private static String sections(SettingFragment page) {
        // Visibilities print as Android's numbers, 0 for VISIBLE and 8 for GONE, so "[8, 8, 8, 8]"
        // means all four are hidden.
        return Arrays.toString(new int[]{page.binding.container.getVisibility(), page.binding.line1.getVisibility(),
                page.binding.line2.getVisibility(), page.binding.footerLayout.getVisibility()});
    }

    @Test
    public void linksRatingOtherAppQqAndVersion() throws Exception {
        SettingFragment page = openSettings("512876309");
        assertEquals("[0, 0, 0, 0]", sections(page));
        assertTrue(find(page.getView(), "1.0.0").isShown());
        assertEquals("", page.binding.bannerOnclick.getText().toString());

        String[][] links = {{"教程与问题", "http://www.helpdocs.example/question.html?type=1"},
                {"隐私政策", "http://www.helpdocs.example/privacy.html"},
                {"用户协议", "http://www.helpdocs.example/agreement.html"}};
        // Each link opens the web activity, carrying its url and its own label as the title.
        for (String[] link : links) {
            Intent web = clickRow(page, link[0], false);
            assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(link[1], web.getStringExtra("url"));
            assertEquals(link[0], web.getStringExtra("title"));
        }
        assertEquals("market://details?id=com.scjl.littlemasteralbum",
                clickRow(page, "推荐应用", true).getDataString());

        // Without the group app's package, no activity starts and a toast is raised instead; once
        // the package is installed, the same click starts an intent whose data ends in the encoded
        // group key.
        assertNull(clickRow(page, "QQ交流群", true));
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        assertTrue(clickRow(page, "QQ交流群", true).getDataString().endsWith("%26k%3Dk8Zm2xQ7pLw4"));

        // "下次再说" only closes the rating dialog; going to rate opens the store and removes home ads.
        assertNull(clickRow(page, "给个好评", true));
        praiseDialog(page).binding.next.performClick();
        idle();
        assertNull(praiseDialog(page));
        // Closing the dialog this way leaves press at -1, while going to rate stores 1.
        assertEquals(-1, SpHelper.getInstance().getInt("press"));
        clickRow(page, "给个好评", true);
        praiseDialog(page).binding.go.performClick();
        idle();
        assertEquals("market://details?id=com.pelrivia.zktimeszlp",
                shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertNull(praiseDialog(page));
        assertEquals(1, SpHelper.getInstance().getInt("press"));
        assertEquals("首页广告已移出", page.binding.bannerOnclick.getText().toString());
        // A fresh MainActivity still shows the removed-ads note, so the note comes from the stored
        // press value and not only from the page that took the click.
        assertEquals("首页广告已移出", openSettings("512876309").binding.bannerOnclick.getText().toString());
    }

    @Test
    public void sectionsHiddenUnlessConfigVersionOneAndForStoreChannels() throws Exception {
        String hidden = "[8, 8, 8, 8]";
        // Config version 2 hides all four parts even though its rate string is well formed.
        BackendServer backend = SplashActivityTest.backendConfig("{\"ad\":\"1\",\"fronttimes\":\"3\",\"ver\":2,\"rate\":\"777|grp|4\"}");
        try {
            assertEquals(hidden, sections(openSettings("777")));
        } finally {
            SplashActivityTest.stop(backend);
        }
        // A rate with nothing after the bar shows its number and an empty group.
        backend = SplashActivityTest.backendConfig("{\"ad\":\"1\",\"fronttimes\":\"3\",\"ver\":1,\"rate\":\"555|\"}");
        try {
            assertEquals("[0, 0, 0, 0]", sections(openSettings("555")));
        } finally {
            SplashActivityTest.stop(backend);
        }
        // The default config showed every section in the other test, so channel 8 in the app's
        // metadata alone has to hide them here.
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putInt("CHANNEL", 8);
        // The metadata goes into the package info that the package manager hands out, before
        // openSettings builds the activity that reads it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        assertEquals(hidden, sections(openSettings("512876309")));
    }
}
