/*
 * Drives SplashActivity under Robolectric through the privacy dialog, the storage permission
 * request and the ad-type cache, checking which activity it starts and what SpHelper holds under
 * "privacy", "permission", "advType" and "times". Servers.start() runs once for the class. Tests
 * that need another backend config start a second BackendServer through backendConfig(), and the
 * @After method stops it again. Launches made inside one test share the stored values, so a later
 * launch sees what an earlier one saved.
 */
package com.pelrivia.zktimeszlp;

import static com.pelrivia.zktimeszlp.MainThread.waitFor;
import static com.pelrivia.zktimeszlp.MainThread.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import androidx.fragment.app.FragmentActivity;

import com.pelrivia.zktimeszlp.ui.MainActivity;
import com.pelrivia.zktimeszlp.ui.activity.BaseWebActivity;
import com.pelrivia.zktimeszlp.ui.activity.SplashActivity;

import app.net.repo.HangBaoManager;

import data.local.store.prefs.SpHelper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicBoolean;

import me.goldze.mvvmhabit.http.NetWorkManager;
import me.goldze.mvvmhabit.http.constant.ConfigUrl;
import me.goldze.mvvmhabit.widget.CommonDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stub.server.BackendServer;

/**
 * The launcher's privacy consent, storage permission, splash-ad step and ad-type cache.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The only permission answerPermission() accepts as the first one requested.
     */
    private static final String MANAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    /**
     * One day in milliseconds (86,400,000), used to make ad stamps just over or just under a day
     * old.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private BackendServer backend;

    @BeforeClass
    public static void servers() {
        Servers.start();
    }

    /**
     * Also called in the middle of adTypeTwoAndThreeShowFullScreenOncePerDay to drop one config
     * before starting another.
     */
    @After
    public void shared() {
        stop(backend);
        backend = null;
    }

    /** Starts a second backend stand-in whose config is the given JSON (none when null) and points the app at it. */
    static BackendServer backendConfig(String config) throws Exception {
        Path file = Files.createTempFile("backend", ".json");
        // A null config writes "{}"; otherwise it is wrapped, so {"ver":1,"rate":"1|g|2"} becomes
        // {"config":{"ver":1,"rate":"1|g|2"}}.
        Files.write(file, ("{" + (config == null ? "" : "\"config\":" + config) + "}").getBytes(StandardCharsets.UTF_8));
        BackendServer server = new BackendServer(0, file);
        Files.delete(file);
        server.start();
        // BASE_URL is set before init() runs again, the same order stop() uses when it restores
        // the address.
        ConfigUrl.BASE_URL = server.url();
        NetWorkManager.getInstance().init();
        return server;
    }

    /** Stops a second backend stand-in and points the app back at the shared one. */
    static void stop(BackendServer server) {
        // The null check lets the @After method run after tests that never started a second
        // backend.
        if (server != null) {
            server.stop();
            // The shared backend's address is read back from the backend.url system property.
            ConfigUrl.BASE_URL = System.getProperty("backend.url");
            NetWorkManager.getInstance().init();
        }
    }

    private static SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The package's launch intent is used, as the launcher would send it; setup() takes the
        // activity through create, start and resume, and idle() then runs the work it posted to
        // the main thread.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The CommonDialog the activity shows, or null. */
    static CommonDialog privacyDialog(FragmentActivity activity) {
        // Gives null once the dialog has been dismissed, which is how the tests check that it is
        // gone.
        return (CommonDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommonDialog).findFirst().orElse(null);
    }

    private static String startedClass(SplashActivity activity) {
        // getNextStartedActivity() removes the intent it returns, so each call sees only what was
        // started after the previous read.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void answerPermission(SplashActivity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(MANAGE, request.requestedPermissions[0]);
        // The request code is fed back unchanged so the activity can match the answer to its own
        // request; idle() runs whatever the answer starts.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        idle();
    }

    @Test
    public void firstRunConsentGrantedOpensMainAndCachesAdType() throws Exception {
        // Clean preferences, so the dialog appears at once.
        SplashActivity activity = launch();
        CommonDialog dialog = privacyDialog(activity);
        assertEquals("温馨提示", dialog.titleView.getText().toString());
        Spanned text = (Spanned) dialog.contentView.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[][] expected = {{"《隐私政策》与", "http://www.app-docs.example/privacy.html", "隐私政策"},
                {"《用户协议》", "http://www.app-docs.example/agreement.html", "用户协议"}};
        // Spans are paired with expected rows by index, so the policy link must come before the
        // agreement link in the text.
        for (int i = 0; i < 2; i++) {
            // The first span includes the trailing "与" connector as well as the bracketed title.
            assertEquals(expected[i][0], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            links[i].onClick(dialog.contentView);
            // Each web intent is consumed here, which is why startedClass() later sees
            // MainActivity and not a web page.
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(expected[i][1], web.getStringExtra("url"));
            assertEquals(expected[i][2], web.getStringExtra("title"));
        }

        assertEquals("同意", dialog.confirmView.getText().toString());
        dialog.confirmView.performClick();
        idle();
        assertNull(privacyDialog(activity));
        // Consent is stored as 1 as soon as the dialog is accepted, before the permission is
        // answered.
        assertEquals(1, SpHelper.getInstance().getInt("privacy", 0));
        answerPermission(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(MainActivity.class.getName(), startedClass(activity));
        assertTrue(activity.isFinishing());
        assertEquals(1, SpHelper.getInstance().getInt("permission", 0));
        // The stand-in backend's rate is "512876309|k8Zm2xQ7pLw4|4".
        waitFor(() -> "4".equals(SpHelper.getInstance().getString("advType", "")));
    }

    @Test
    public void declineClosesDeniedGoesThroughAdAndLaterRunsSkipDialog() throws Exception {
        SplashActivity first = launch();
        assertEquals("放弃并退出", privacyDialog(first).cancelView.getText().toString());
        // Back does not close it: the two buttons are the only ways out.
        privacyDialog(first).getDialog().onBackPressed();
        idle();
        assertTrue(privacyDialog(first).getDialog().isShowing());
        privacyDialog(first).cancelView.performClick();
        idle();
        // Cancelling finishes without starting anything and leaves "privacy" at 0, so the second
        // launch shows the dialog again.
        assertTrue(first.isFinishing());
        assertNull(startedClass(first));
        assertEquals(0, SpHelper.getInstance().getInt("privacy", 0));

        SplashActivity second = launch();
        privacyDialog(second).confirmView.performClick();
        idle();
        answerPermission(second, PackageManager.PERMISSION_DENIED);
        // No cached type: the interstitial stand-in answers "no ad", which opens MainActivity.
        assertEquals(MainActivity.class.getName(), startedClass(second));
        // A denial is not stored, so the third launch asks for the permission again even though it
        // skips the dialog.
        assertEquals(0, SpHelper.getInstance().getInt("permission", 0));

        SplashActivity third = launch();
        // "privacy" is already 1 from the second launch.
        assertNull(privacyDialog(third));
        answerPermission(third, PackageManager.PERMISSION_DENIED);
        assertEquals(MainActivity.class.getName(), startedClass(third));
    }

    /** Launches with consent and permission stored, the given cached type and ad stamp. */
    private static ActivityController<SplashActivity> launchWithAd(String advType, long times) {
        SpHelper.getInstance().putInt("privacy", 1);
        SpHelper.getInstance().putInt("permission", 1);
        SpHelper.getInstance().putString("advType", advType);
        SpHelper.getInstance().putLong("times", times);
        // No intent is given here, unlike launch(); with consent and permission stored, no dialog
        // or permission step is expected.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        // Every launch ends on MainActivity, so the ad outcome can only be read from the "times"
        // stamp.
        assertEquals(MainActivity.class.getName(), startedClass(controller.get()));
        return controller;
    }

    @Test
    public void adTypeTwoAndThreeShowFullScreenOncePerDay() throws Exception {
        long now = System.currentTimeMillis();
        // Each row is {stamp, full-screen expected}. A stamp of 0 shows the ad. A stamp a day plus
        // a minute old shows it too. A stamp a minute short of a day (23 h 59 m) keeps the old
        // stamp.
        long[][] cases = {{0, 1}, {now - DAY - 60_000, 1}, {now - DAY + 60_000, 0}};
        for (String type : new String[]{"2", "3"}) {
            // Stops the previous type's backend before the next one starts.
            shared();
            backend = backendConfig("{\"ver\":1,\"rate\":\"1|g|" + type + "\"}");
            for (long[] c : cases) {
                // Taken before the launch, so a stamp written during it must be at least this
                // value.
                long before = System.currentTimeMillis();
                ActivityController<SplashActivity> controller = launchWithAd(type, c[0]);
                long times = SpHelper.getInstance().getLong("times", -1);
                if (c[1] == 1) {
                    // A fresh stamp proves the ad ran; for a reused ad the stamp stays exactly
                    // c[0].
                    assertTrue(type + " at " + c[0] + " shows the full-screen ad", times >= before);
                } else {
                    assertEquals(type + " within the day re-uses its ad", c[0], times);
                }
                controller.destroy();
            }
        }
        // Leaving type 3 for the config's type 2 clears the stamp; other types keep theirs.
        shared();
        backend = backendConfig("{\"ver\":1,\"rate\":\"1|g|2\"}");
        launchWithAd("3", now - 1000);
        waitFor(() -> "2".equals(SpHelper.getInstance().getString("advType", "")));
        assertEquals(0, SpHelper.getInstance().getLong("times", -1));
        // The empty type stands for no cached type.
        for (String type : new String[]{"1", "4", ""}) {
            launchWithAd(type, now - 1000);
            waitFor(() -> "2".equals(SpHelper.getInstance().getString("advType", "")));
            assertEquals(now - 1000, SpHelper.getInstance().getLong("times", -1));
        }
    }

    @Test
    public void rateWithoutTypeKeepsAndMissingConfigClearsCachedType() throws Exception {
        // The rate has only two fields, so the config names no type.
        backend = backendConfig("{\"ver\":1,\"rate\":\"1|g\"}");
        SplashActivity activity = launchWithAd("3", 5).get();
        // A second request, made after the launch's, is answered after it.
        AtomicBoolean answered = new AtomicBoolean();
        new HangBaoManager().queryConfig(activity).observe(activity, config -> answered.set(true));
        waitFor(answered::get);
        // The cached "3" survives a config without a type.
        assertEquals("3", SpHelper.getInstance().getString("advType", ""));

        shared();
        // A null config makes the backend serve "{}", which has no config at all.
        backend = backendConfig(null);
        launchWithAd("3", 5);
        // The default "-" tells a missing key from a stored empty value; only a stored "" ends the
        // wait.
        waitFor(() -> "".equals(SpHelper.getInstance().getString("advType", "-")));
    }
}
