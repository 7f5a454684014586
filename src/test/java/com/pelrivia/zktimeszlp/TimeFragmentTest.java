package com.pelrivia.zktimeszlp;

import static com.pelrivia.zktimeszlp.ClockPage.assertNear;
import static com.pelrivia.zktimeszlp.ClockPage.nowTenths;
import static com.pelrivia.zktimeszlp.ClockPage.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.utils.SPUtils;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;
import stub.server.NtpServer;
import support.android.base.utils.TimeUtils;

/**
 * The clock page ticks, switches between system and NTP time, applies offsets, counts down
 * and reminds, and keeps its switches.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeFragmentTest {

    /**
     * 24 hours in tenths of a second (86,400 s × 10), passed as assertNear's period, just as 18000
     * (30 minutes) is passed for the countdown.
     */
    private static final int DAY = 864000;

    @BeforeClass
    public static void servers() {
        Servers.start();
    }

    @Test
    public void clockTicksSwitchesSourceAndKeepsSwitches() throws Exception {
        // An NTP server one minute behind this machine: the page must say the system clock is
        // 60 s fast and show Beijing time a minute earlier.
        NtpServer ntp = new NtpServer(0, -60_000);
        ntp.start();
        String port = System.getProperty("ntp.port");
        // The property is swapped only while the page is created, and the finally block restores
        // it and stops the server even if creation fails.
        System.setProperty("ntp.port", String.valueOf(ntp.port()));
        ClockPage page;
        try {
            page = new ClockPage();
            // Waits until the fragment has measured the NTP offset; after that the server is no
            // longer needed.
            MainThread.waitFor(() -> page.fragment.ntpOffset != 0);
        } finally {
            System.setProperty("ntp.port", port);
            ntp.stop();
        }
        for (int i = 0; i < 3; i++) {
            tick();
            assertNear(nowTenths(0), page.shownTenths(), DAY);
        }
        // In system-time mode the tenths are shown and the calibration line is hidden.
        assertEquals(View.VISIBLE, page.text(R.id.count_hm).getVisibility());
        assertEquals(View.GONE, page.text(R.id.jiaozhun_time).getVisibility());

        // Switching to the network source shifts the shown time by −60,000 ms, i.e. 600 tenths
        // earlier.
        page.find("上一个").performClick();
        tick();
        assertNotNull(page.find("北京时间"));
        assertNear(nowTenths(-60_000), page.shownTenths(), DAY);
        TextView calibrated = page.text(R.id.jiaozhun_time);
        assertEquals(View.VISIBLE, calibrated.getVisibility());
        Matcher m = Pattern.compile("已校准,您的系统时间快了([0-9.]+)秒").matcher(calibrated.getText());
        assertTrue(calibrated.getText().toString(), m.matches());
        // Half a second of slack absorbs the time taken by the NTP round trip.
        assertEquals(60.0, Double.parseDouble(m.group(1)), 0.5);
        page.find("下一个").performClick();
        tick();
        assertNotNull(page.find("系统时间"));
        // Back on system time, the calibration line is hidden again.
        assertEquals(View.GONE, calibrated.getVisibility());
        assertNear(nowTenths(0), page.shownTenths(), DAY);

        // Tenths off, red tenths off, reminder on: kept for the next start.
        page.click(R.id.countdownms_button);
        page.click(R.id.hm_red_button);
        page.click(R.id.on_time_button);
        tick();
        assertEquals(View.GONE, page.text(R.id.count_hm).getVisibility());
        page.close();

        ClockPage again = new ClockPage();
        tick();
        // These switch states must come from storage, since this is a newly created page.
        assertFalse(again.<Checkable>find(R.id.countdownms_button).isChecked());
        assertFalse(again.<Checkable>find(R.id.hm_red_button).isChecked());
        assertTrue(again.<Checkable>find(R.id.on_time_button).isChecked());
        assertFalse(again.<Checkable>find(R.id.countdown_button).isChecked());
        assertEquals(View.GONE, again.text(R.id.count_hm).getVisibility());
        again.close();
    }

    @Test
    public void offsetsByButtonsAndTyping() throws Exception {
        ClockPage page = new ClockPage();
        // Two +1 s clicks give box "2" and a shift of +2000 ms.
        assertOffset(page, R.id.btn_adds, 2, R.id.txt_adds, "2", R.id.jiaozhuns, "为您调快了2秒", 2000);
        // Three −1 s clicks take 2 down to −1, a shift of −1000 ms.
        assertOffset(page, R.id.btn_jians, 3, R.id.txt_adds, "-1", R.id.jiaozhuns, "为您调慢了1秒", -1000);
        // The milliseconds offset adds to the kept seconds offset: −1000 + 1 = −999 ms.
        assertOffset(page, R.id.btn_addms, 1, R.id.txt_addms, "1", R.id.jiaozhunms, "为您调快了1毫秒", -999);
        // Two −1 ms clicks take 1 down to −1, so −1000 − 1 = −1001 ms.
        assertOffset(page, R.id.btn_jianms, 2, R.id.txt_addms, "-1", R.id.jiaozhunms, "为您调慢了1毫秒", -1001);
        // Typed seconds replace the offset; typed milliseconds replace theirs; empty boxes, a lone
        // "-" and numbers out of range are ignored.
        type(page, R.id.txt_adds, "30");
        type(page, R.id.txt_addms, "900");
        // 30 s plus 900 ms gives 30,900 ms; this replaces the earlier −1001 rather than adding to
        // it.
        assertNear(nowTenths(30_900), page.shownTenths(), DAY);
        type(page, R.id.txt_adds, "");
        type(page, R.id.txt_addms, "");
        type(page, R.id.txt_adds, "-");
        type(page, R.id.txt_addms, "9999999999");
        // None of the ignored inputs moved the offset away from 30,900.
        assertNear(nowTenths(30_900), page.shownTenths(), DAY);
        page.close();
    }

    private static void assertOffset(ClockPage page, int button, int clicks, int box, String boxText,
                                     int line, String lineText, long shift) throws Exception {
        for (int i = 0; i < clicks; i++) {
            page.click(button);
        }
        assertEquals(boxText, page.text(box).getText().toString());
        assertEquals(lineText, page.text(line).getText().toString());
        tick();
        assertNear(nowTenths(shift), page.shownTenths(), DAY);
    }

    private static void type(ClockPage page, int box, String text) throws Exception {
        page.<EditText>find(box).setText(text);
        // The text is applied only when the editor's done action fires, not when it is set.
        page.text(box).onEditorAction(EditorInfo.IME_ACTION_DONE);
        tick();
    }

    @Test
    public void countdownRunsToTheNextHalfHour() throws Exception {
        // splitTime gets "30 or 60 minutes minus now" (in ms) from the page.
        long noon = 12 * 3600_000L;
        // The asserted results show the difference wraps into one hour. Here 1,800,000 −
        // 44,997,300 = −43,197,300 ms, and adding 12 hours gives 2,700 ms, which shows as
        // 00:00:02.7.
        assertEquals(Arrays.asList("00", "00", "02", "7"),
                TimeUtils.splitTime(1800_000 - (noon + 29 * 60_000 + 57_300), true));
        assertEquals(Arrays.asList("00", "15", "00", "0"),
                TimeUtils.splitTime(3600_000 - (noon + 45 * 60_000), true));
        // 1,799,950 ms is 29:59.95, and the tenths come out as "9", so they are truncated, not
        // rounded.
        assertEquals(Arrays.asList("00", "29", "59", "9"),
                TimeUtils.splitTime(3600_000 - (noon + 30 * 60_000 + 50), true));

        ClockPage page = new ClockPage();
        page.click(R.id.countdown_button);
        tick();
        assertEquals("00", page.text(R.id.count_hour).getText().toString());
        // The remaining tenths until the next half hour are 18000 minus now modulo 18000, compared
        // with an 18000 period.
        assertNear(18000 - nowTenths(0) % 18000, page.shownTenths(), 18000);
        assertTrue(SPUtils.getInstance().getBoolean("isCountDown"));
        page.close();
    }

    @Test
    public void reminderCountsAroundHourAndHalfHourWithBorderAndRedTenths() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        SPUtils.getInstance().put("skinType", 1);
        SPUtils.getInstance().put("pureskin", 1);
        ClockPage page = new ClockPage();
        page.find("开始悬浮").performClick();
        tick();
        View floating = FloatViewTest.floating();
        TextView tenths = floating.findViewById(R.id.tv_ms_s);
        // The tenths in the floating window start red because the red-tenths switch is on by
        // default.
        assertEquals(Color.parseColor("#F23030"), tenths.getCurrentTextColor());
        page.click(R.id.hm_red_button);
        tick();
        assertEquals(Color.WHITE, tenths.getCurrentTextColor());

        // With the timer stopped, only the onTimeTick() calls below change remindTicks.
        page.fragment.timer.cancel();
        MainThread.idle();
        View image = floating.findViewById(R.id.round_img_s);
        // Reminders off: never counted.
        assertCount(page, image, "00", "00", 0);
        page.click(R.id.on_time_button);
        assertCount(page, image, "00", "00", 1);
        assertCount(page, image, "00", "01", 2);
        assertCount(page, image, "00", "02", 3);
        // A repeated 00:02 still counts up to 4, so ticks are counted rather than seconds; 4 % 4
        // hides the border.
        assertCount(page, image, "00", "02", 4);
        // Past 00:02 the count resets to 0.
        assertCount(page, image, "00", "03", 0);
        // The half hour starts a count as well; the second before it does not.
        assertCount(page, image, "30", "00", 1);
        assertCount(page, image, "29", "59", 0);

        // Countdown: "00:00" arms the count, "29:59" and "29:58" go on counting, then it resets.
        page.click(R.id.countdown_button);
        page.fragment.timer.cancel();
        MainThread.idle();
        // In countdown mode 29:59 does not count until "00:00" has armed it.
        page.fragment.onTimeTick(Arrays.asList("00", "29", "59", "5"));
        assertEquals(0, page.fragment.remindTicks);
        assertCount(page, image, "00", "00", 1);
        assertCount(page, image, "29", "59", 2);
        page.fragment.onTimeTick(Arrays.asList("00", "29", "58", "5"));
        assertEquals(0, page.fragment.remindTicks);
        // The reset to 0 leaves the border on; the next tick clears it.
        assertTrue(border(image));
        page.fragment.onTimeTick(Arrays.asList("00", "29", "59", "5"));
        assertEquals(0, page.fragment.remindTicks);
        assertFalse(border(image));
        page.close();
    }

    private static void assertCount(ClockPage page, View image, String minute, String second, int count) {
        page.fragment.onTimeTick(Arrays.asList("12", minute, second, "5"));
        assertEquals(count, page.fragment.remindTicks);
        assertEquals(count % 4 != 0, border(image));
    }

    private static boolean border(View image) {
        // Reads the image view's private displayBorder flag by reflection.
        return ReflectionHelpers.getField(image, "displayBorder");
    }
}
