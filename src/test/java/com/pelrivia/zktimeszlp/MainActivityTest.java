/*
 * Drives MainActivity under Robolectric against the local servers started by Servers. Every test
 * builds its own activity through launch, so nothing one test opens is reused by the next. One
 * test clicks the five tabs in turn and checks label colours and which pages are shown or hidden.
 * Another checks the back-press exit rule against real time, and the last checks the storage
 * reminder dialog and the stored flag that silences it.
 */
package com.pelrivia.zktimeszlp;

import static com.pelrivia.zktimeszlp.MainThread.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.pelrivia.zktimeszlp.databinding.ActivityMainBinding;
import com.pelrivia.zktimeszlp.ui.MainActivity;
import com.pelrivia.zktimeszlp.ui.fragment.HangFragment;
import com.pelrivia.zktimeszlp.ui.fragment.SettingFragment;
import com.pelrivia.zktimeszlp.ui.fragment.SkinFragment;
import com.pelrivia.zktimeszlp.ui.fragment.TimeFragment;
import com.pelrivia.zktimeszlp.ui.fragment.ToolFragment;

import data.local.store.prefs.SpHelper;

import me.goldze.mvvmhabit.widget.CommonDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The main screen's five tabs, the double back press and the storage reminder. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Servers.start has to run before any activity is built, because the app reads the server
     * settings it sets; calls after the first in the JVM return at once.
     */
    @BeforeClass
    public static void servers() {
        Servers.start();
    }

    private static MainActivity launch() {
        // setup runs create, start and resume, and the idle that follows drains work posted while
        // starting, so later assertions see its results.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void eachTabHighlightsItsOwnLabelAndShowsItsOwnPage() {
        MainActivity activity = launch();
        // findBinding accepts any view inside a bound layout and returns the binding of that
        // layout's root, so fl_container only serves as a starting point.
        ActivityMainBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.fl_container));
        // tabs, labels and pages are parallel arrays: index i is a tab container, the text its
        // first child must show, and the fragment class shown after that tab is clicked.
        ViewGroup[] tabs = {binding.menuLayout, binding.leftLayout, binding.navLayout,
                binding.bottomLayout, binding.topLayout};
        String[] labels = {"时间", "皮肤", "设置", "工具", "行情"};
        Class<?>[] pages = {TimeFragment.class, SkinFragment.class, SettingFragment.class,
                ToolFragment.class, HangFragment.class};
        int green = ContextCompat.getColor(activity, R.color.text_green);
        int grey = ContextCompat.getColor(activity, R.color.text_grey);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            idle();
            // After every click all five labels are rechecked, so a label left green by an earlier
            // click fails; for example, after clicking index 2 only the third label is green.
            for (int j = 0; j < tabs.length; j++) {
                TextView label = (TextView) tabs[j].getChildAt(0);
                assertEquals(labels[j], label.getText().toString());
                assertEquals("tab " + j + " after clicking " + i, i == j ? green : grey, label.getCurrentTextColor());
            }
            // Pages are tagged with their tab index as a string, so tag "2" must hold a
            // SettingFragment once the third tab was clicked.
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("" + i);
            assertTrue(pages[i].isInstance(page));
            assertTrue(page.isVisible());
            // Only tabs before i have been clicked and so have added fragments; later tags would
            // give null, which is why the inner loop stops at i.
            for (int j = 0; j < i; j++) {
                assertTrue(activity.getSupportFragmentManager().findFragmentByTag("" + j).isHidden());
            }
        }
    }

    @Test
    public void secondBackPressWithinTwoSecondsExits() throws InterruptedException {
        MainActivity activity = launch();
        // The first press only raises the toast and leaves the activity running.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The rule reads the wall clock, so real time has to pass.
        Thread.sleep(2100);
        // With more than two seconds gone, this press counts as a new first press, so the activity
        // keeps running; the next press follows at once and finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static CommonDialog reminder(MainActivity activity) {
        return SplashActivityTest.privacyDialog(activity);
    }

    @Test
    public void storageReminderShowsUntilAccessIsGrantedThere() {
        // Storing 0 before launch makes the starting activity show the reminder.
        SpHelper.getInstance().putInt("permission", 0);
        MainActivity activity = launch();
        CommonDialog dialog = reminder(activity);
        assertEquals("发现有读写手机存储权限还未开启", dialog.contentView.getText().toString());
        // Access is granted before confirm is clicked, so the click stores 1, and the following
        // launch then shows no reminder.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        dialog.confirmView.performClick();
        idle();
        assertEquals(1, SpHelper.getInstance().getInt("permission", -1));
        assertNull(reminder(launch()));
    }
}
