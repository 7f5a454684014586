package com.pelrivia.zktimeszlp;

import static com.pelrivia.zktimeszlp.MainThread.idle;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.pelrivia.zktimeszlp.ui.MainActivity;
import com.pelrivia.zktimeszlp.ui.fragment.TimeFragment;

import java.util.ArrayList;
import java.util.Calendar;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The clock page as the app shows it: MainActivity started, its tab 0 (TimeFragment) on screen.
 */
final class ClockPage {

    /**
     * Fields are set before the constructor body runs, so the activity is already set up when idle
     * is called.
     */
    final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    final MainActivity activity = controller.get();
    final TimeFragment fragment;
    final View view;

    ClockPage() {
        // Lets the main thread run what setup posted, so the fragment tagged "0" is found with its
        // view.
        idle();
        fragment = (TimeFragment) activity.getSupportFragmentManager().findFragmentByTag("0");
        view = fragment.requireView();
    }

    /** Lets the page's 100 ms timer run a few times and shows what it posted. */
    static void tick() throws InterruptedException {
        // The timer runs on real time, so this sleeps for real: 300 ms is about three 100 ms
        // ticks. idle then delivers what they posted.
        Thread.sleep(300);
        idle();
    }

    TextView text(int id) {
        return view.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    <T> T find(int id) {
        return (T) view.findViewById(id);
    }

    /** The view showing this text or content description. */
    View find(String text) {
        // Only the first match is returned. Null when nothing on the page shows the text.
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.isEmpty() ? null : found.get(0);
    }

    void click(int id) {
        view.findViewById(id).performClick();
        idle();
    }

    /** The time on the page in tenths of a second (hours, minutes, seconds, tenths). */
    int shownTenths() {
        // Example: 01:02:03 and 4 tenths give ((1*60+2)*60+3)*10+4 = 37234.
        return ((Integer.parseInt(text(R.id.count_hour).getText().toString()) * 60
                + Integer.parseInt(text(R.id.count_min).getText().toString())) * 60
                + Integer.parseInt(text(R.id.count_second).getText().toString())) * 10
                + Integer.parseInt(text(R.id.count_hm).getText().toString());
    }

    /** Local time of day in tenths, moved by shiftMillis. */
    static int nowTenths(long shiftMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis() + shiftMillis);
        // Milliseconds are cut down to tenths, so 750 ms counts as 7.
        return ((c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE)) * 60
                + c.get(Calendar.SECOND)) * 10 + c.get(Calendar.MILLISECOND) / 100;
    }

    /** a and b are within half a second of each other on a dial of the given size in tenths. */
    static void assertNear(int expected, int actual, int dial) {
        // floorMod keeps the gap in [0, dial), so times across the wrap still match. On a day dial
        // of 864000, expected 863998 and actual 2 give d = 4, which passes.
        int d = Math.floorMod(actual - expected, dial);
        assertTrue("expected " + expected + " but showed " + actual, d <= 5 || d >= dial - 5);
    }

    void close() {
        // Runs the rest of the lifecycle in order; idle then runs what those steps posted.
        controller.pause().stop().destroy();
        idle();
    }
}
