/*
 * Tests the network delay dialog on a page opened through ClockPage. The helpers find the dialog
 * among the activity's fragments and read the first three children of its root as the delay, state
 * and grade lines. The first test runs real pings and polls the main looper until the state line
 * changes. It then checks the grade, the clock page's row and the fragment's millisecond offset,
 * and after that reset and grading after dismissal. The second test feeds fixed delays through
 * setDelay to check every grade boundary.
 */
package com.pelrivia.zktimeszlp;

import static com.pelrivia.zktimeszlp.MainThread.idle;
import static com.pelrivia.zktimeszlp.MainThread.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.pelrivia.zktimeszlp.ui.dialog.NetworkDelayDialog;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The network delay dialog pings 127.0.0.1 six times (the system's ping), grades
 * the trimmed average and hands it to the clock page.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkDelayDialogTest {

    /**
     * Must run before ClockPage starts the app, so the pings use the host that Servers puts in
     * ping.host.
     */
    @BeforeClass
    public static void servers() {
        Servers.start();
    }

    @Test
    public void measuresGradesAndHandsTheDelayToTheClock() throws Exception {
        ClockPage page = new ClockPage();
        // The network text sits two levels below the clickable row, so the click goes to its
        // grandparent.
        View row = (View) page.text(R.id.network_txt).getParent().getParent();
        row.performClick();
        idle();
        NetworkDelayDialog dialog = dialog(page);
        assertEquals("未测试", text(dialog, 1));
        assertEquals("0 ms", text(dialog, 0));

        // The second start click comes while the first measurement is still running and must only
        // raise the busy toast; click applies pending bindings but never idles the looper, so ping
        // results cannot land between the two clicks.
        click(dialog, "开始测试");
        assertEquals("计算中...", text(dialog, 1));
        click(dialog, "开始测试");
        assertEquals("计算中,请稍候", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "完成".equals(text(dialog, 1)));
        double delay = dialog.delay;
        // The test expects loopback pings under 50 ms, which by the bounds checked below falls in
        // the top grade.
        assertTrue(delay > 0 && delay < 50);
        assertEquals(delay + " ms", text(dialog, 0));
        assertEquals("优秀", text(dialog, 2));
        click(dialog, "确定");
        idle();
        assertFalse(dialog.isAdded());
        assertEquals(delay + "ms/优秀", page.text(R.id.network_txt).getText().toString());
        assertEquals(View.VISIBLE, page.text(R.id.network_des).getVisibility());
        // The clock fragment's offset is the delay cast to int, so the fraction is dropped; for
        // example, 12.7 ms gives 12.
        assertEquals((int) delay, page.fragment.msOffset);

        // Opened again it shows the last result; reset and confirm hide the row.
        row.performClick();
        idle();
        NetworkDelayDialog again = dialog(page);
        assertEquals("优秀", text(again, 2));
        click(again, "重置");
        assertEquals("未测试", text(again, 1));
        assertEquals("0 ms", text(again, 0));
        assertEquals("", text(again, 2));
        click(again, "确定");
        assertEquals("", page.text(R.id.network_txt).getText().toString());
        assertEquals(View.GONE, page.text(R.id.network_des).getVisibility());

        // Closed while measuring, it still grades the result when the pings end.
        row.performClick();
        idle();
        NetworkDelayDialog closed = dialog(page);
        click(closed, "开始测试");
        closed.dismiss();
        idle();
        // waitFor idles every 50 ms for up to 600 rounds, about 30 seconds, so the result posted
        // after the dialog was dismissed still arrives and is graded.
        waitFor(() -> "优秀".equals(closed.delayLevel));
        page.close();
    }

    @Test
    public void gradesFromEachLowerBound() throws Exception {
        ClockPage page = new ClockPage();
        // Each pair straddles one bound (49.99 and 50, 99.99 and 100, 299.99 and 300), and a value
        // equal to a bound takes the next worse grade.
        double[] delays = {49.99, 50, 99.99, 100, 299.99, 300};
        String[] grades = {"优秀", "良好", "良好", "较差", "较差", "很差"};
        for (int i = 0; i < delays.length; i++) {
            NetworkDelayDialog dialog = new NetworkDelayDialog();
            // The delay is set before show, and the lines are read as soon as the looper has
            // idled.
            dialog.setDelay(delays[i]);
            dialog.show(page.activity.getSupportFragmentManager(), "");
            idle();
            assertEquals(delays[i] + " ms", text(dialog, 0));
            assertEquals(delays[i] + "", grades[i], text(dialog, 2));
            dialog.dismiss();
            idle();
        }

        page.close();
    }

    /**
     * Returns the first NetworkDelayDialog the manager holds and fails the test if there is none.
     */
    private static NetworkDelayDialog dialog(ClockPage page) {
        for (Object f : page.activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NetworkDelayDialog) {
                return (NetworkDelayDialog) f;
            }
        }
        throw new AssertionError("no delay dialog");
    }

    /** Lines of the dialog: 0 the delay, 1 the state, 2 the grade. */
    private static View line(NetworkDelayDialog dialog, int index) {
        // Relies on the dialog root being a ViewGroup whose children 0 to 2 are these lines, in
        // order.
        return ((ViewGroup) dialog.rootView).getChildAt(index);
    }

    private static String text(NetworkDelayDialog dialog, int index) {
        return ((TextView) line(dialog, index)).getText().toString();
    }

    private static void click(NetworkDelayDialog dialog, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the label, and the first match gets
        // the click, so a label must not also appear inside another button's text.
        dialog.rootView.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Only the click's own bindings are applied: the pings' results stay posted until the
        // test idles the main looper.
        found.get(0).performClick();
        DataBindingUtil.findBinding(dialog.rootView).executePendingBindings();
    }
}
