/*
 * Opens MainActivity's quotation page and waits until the tab titles and the first pager page show
 * the expected quotation lists. texts() flattens a view's visible text into one string, and
 * await() polls that string while advancing the main looper, because loading finishes
 * asynchronously. The test then selects the second tab, checks that the pager's pages belong to
 * the quotation fragment, and recreates the activity to see the second tab's list shown again.
 */
package com.pelrivia.zktimeszlp;

import static com.pelrivia.zktimeszlp.MainThread.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrivia.zktimeszlp.databinding.ActivityMainBinding;
import com.pelrivia.zktimeszlp.ui.MainActivity;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The quotation tab shows the backend's tabs, each page listing its quotations. */
@RunWith(RobolectricTestRunner.class)
public class HangFragmentTest {

    @BeforeClass
    public static void servers() {
        Servers.start();
    }

    /** The texts shown under a view, in screen order, joined by "|". */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Only VISIBLE TextViews add text, but a hidden group's children are still walked.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append('|').append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Lets the main looper run (and time pass) until the page shows what it awaits. */
    private static String await(Supplier<String> shown, String expected) throws InterruptedException {
        // At most 300 rounds of a 10 ms real sleep plus 50 ms of looper time, so replies arriving
        // on other threads can post back; after that the last text is returned for the assertion
        // to show.
        for (int i = 0; i < 300 && !shown.get().equals(expected); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return shown.get();
    }

    @Test
    public void quotationTabListsEachTabsQuotations() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ActivityMainBinding main = DataBindingUtil.findBinding(activity.findViewById(R.id.fl_container));
        // topLayout opens the quotation page, which is added under fragment tag 4.
        main.topLayout.performClick();
        idle();
        View page = activity.getSupportFragmentManager().findFragmentByTag("4").getView();
        TabLayout tabs = page.findViewById(R.id.tablayout);
        ViewPager pager = page.findViewById(R.id.hang_viewpager);
        // Until the pager has an adapter the supplier gives an empty string, so await keeps
        // waiting instead of throwing.
        Supplier<String> first = () -> pager.getAdapter() == null ? "" : texts(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView());

        String gold = "|2024-05-20 10:00|投资金条|100g 金条|57200|+400|50g 金条|28400|-100"
                + "|金饰|足金手镯 20g|12600|-0|金币|熊猫金币 30g|18300|+400";
        assertEquals(gold, await(first, gold));
        assertEquals("|黄金|手机|白酒", texts(tabs));

        tabs.getTabAt(1).select();
        Supplier<String> second = () -> texts(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView());
        String phone = "|2024-05-20 09:30|旗舰机|旗舰机 12+256G|5499|-500|旗舰机 16+512G|6999|-0";
        assertEquals(phone, await(second, phone));
        assertEquals(1, pager.getCurrentItem());

        // The pages are the quotation page's own and come back with it when the activity is recreated.
        Fragment hang = activity.getSupportFragmentManager().findFragmentByTag("4");
        // getParentFragment being the tag 4 fragment shows that the pager's pages live in that
        // fragment's child FragmentManager.
        assertEquals(hang, ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getParentFragment());
        controller.recreate();
        ViewPager again = controller.get().getSupportFragmentManager().findFragmentByTag("4").requireView().findViewById(R.id.hang_viewpager);
        // Passes once the restored pager's text again contains the second tab's list.
        MainThread.waitFor(() -> texts(again).contains(phone));
    }
}
