/*
 * Opens the clock page, starts the floating clock and finds its window among the window manager's
 * roots by the small layout's id. Pinch gestures are built by hand as two-pointer MotionEvents,
 * and the resulting window size is read from the window's LayoutParams and from the width kept in
 * SpHelper. Preferences set before the page is built decide the skin and any kept size. The
 * permission test answers the settings request through the activity shadow in both states.
 */
package com.pelrivia.zktimeszlp;

import static com.pelrivia.zktimeszlp.MainThread.idle;
import static com.pelrivia.zktimeszlp.ClockPage.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import data.local.store.prefs.SpHelper;
import me.goldze.mvvmhabit.utils.SPUtils;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

/**
 * With the overlay permission the clock floats in its own window, pinches between its
 * large and small layouts, wears the chosen skin and, when closed, resets the page's button.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatViewTest {

    @BeforeClass
    public static void servers() {
        Servers.start();
    }

    /** At a phone's density (3x), where one pinch step (1% of the small width) exceeds 2 px. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void floatsResizesTakesTheSkinAndCloses() throws Exception {
        // Robolectric's settings shadow answers the overlay check, so the page can open its window
        // without asking.
        ShadowSettings.setCanDrawOverlays(true);
        // These two preferences select the skin that assertSkin expects to find as bg_color_4 in
        // both layouts.
        SPUtils.getInstance().put("skinType", 1);
        SPUtils.getInstance().put("pureskin", 3);
        ClockPage page = new ClockPage();
        page.find("开始悬浮").performClick();
        tick();
        View window = floating();
        assertNotNull(page.find("关闭悬浮"));
        View small = window.findViewById(R.id.layout_01);
        View large = window.findViewById(R.id.layout_02);
        assertEquals(View.VISIBLE, small.getVisibility());
        // shown() concatenates the time view and the tenths view, so they must match the page's
        // hour, minute, second and tenths at the same tick.
        assertEquals(page.text(R.id.count_hour).getText() + ":" + page.text(R.id.count_min).getText()
                + ":" + page.text(R.id.count_second).getText() + "." + page.text(R.id.count_hm).getText(),
                shown(window, R.id.tv_content_s, R.id.tv_ms_s));
        assertSkin(window, R.id.round_img_s);
        int smallWidth = params(window).width;

        // Two fingers moving apart: the window grows, switches to the large layout, keeps its size.
        pinch(window, 10, 100, 20);
        assertEquals(View.VISIBLE, large.getVisibility());
        assertEquals(View.GONE, small.getVisibility());
        int width = params(window).width;
        assertTrue(width > smallWidth);
        // The height stays at half the width, and the width is stored in SpHelper under width so
        // that the next show starts from it.
        assertEquals(width / 2, params(window).height);
        assertEquals(width, SpHelper.getInstance().getInt("width", 0));
        tick();
        assertSkin(window, R.id.round_img);
        assertTrue(shown(window, R.id.tv_content, R.id.tv_ms).matches("\\d\\d:\\d\\d:\\d\\d\\.\\d"));

        window.findViewById(R.id.iv_close).performClick();
        idle();
        // Once close removes the window, no root holds layout_01, and the page's button shows its
        // start text again.
        assertNull(floating());
        assertNotNull(page.find("开始悬浮"));

        // Shown again it comes back large at the kept width; pinching in makes it small again.
        page.find("开始悬浮").performClick();
        tick();
        assertEquals(window, floating());
        assertEquals(View.VISIBLE, large.getVisibility());
        assertEquals(width, params(window).width);
        pinch(window, 100, 10, 40);
        assertEquals(View.VISIBLE, small.getVisibility());
        // Going back to the small layout stores 0 for width rather than removing the key, since
        // reading with default -1 returns 0.
        assertEquals(0, SpHelper.getInstance().getInt("width", -1));
        window.findViewById(R.id.iv_close_s).performClick();
        idle();
        assertNull(floating());
        assertNotNull(page.find("开始悬浮"));
        page.close();
    }

    /** A large size kept from an earlier start: a tap keeps it, a pinch step grows from it. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void keptSizeStaysAndPinchesOnFromItself() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        // Width and scale are stored as a pair; scale is kept consistent with width 800 as 800
        // divided by 450.
        SpHelper.getInstance().putInt("width", 800);
        SpHelper.getInstance().putFloat("scale", 800 / 450f);
        ClockPage page = new ClockPage();
        page.find("开始悬浮").performClick();
        tick();
        View window = floating();
        assertEquals(800, params(window).width);
        // A one-finger down and up is a tap, and it must neither change nor rewrite the kept
        // width.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(800, SpHelper.getInstance().getInt("width", 0));
        // One move is one step, and the assertion fixes that step at 4 px here, from 800 to 804.
        pinch(window, 10, 100, 1);
        assertEquals(804, params(window).width);
        page.close();
    }

    @Test
    public void withoutOverlayPermissionItAsksAndFloatsOnlyWhenGranted() throws Exception {
        // On the first refusal the page starts the overlay settings screen for its own package,
        // and a result with the permission still off leaves no window.
        ShadowSettings.setCanDrawOverlays(false);
        ClockPage page = new ClockPage();
        page.find("开始悬浮").performClick();
        idle();
        Intent asked = shadowOf(page.activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("package:" + page.activity.getPackageName(), asked.getDataString());
        shadowOf(page.activity).receiveResult(asked, Activity.RESULT_CANCELED, null);
        idle();
        assertNotNull(page.find("开始悬浮"));
        assertNull(floating());

        // The page is left without the permission; the user grants it and comes back.
        page.find("开始悬浮").performClick();
        idle();
        asked = shadowOf(page.activity).getNextStartedActivityForResult().intent;
        // The permission is switched on before the result arrives, and the result code is still
        // RESULT_CANCELED, so the page has to re-check canDrawOverlays rather than the code.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(page.activity).receiveResult(asked, Activity.RESULT_CANCELED, null);
        idle();
        assertNotNull(page.find("关闭悬浮"));
        assertNotNull(floating());
        page.close();
    }

    /**
     * Scans every root view the window manager holds and returns the first that contains
     * layout_01, or null when none does.
     */
    static View floating() {
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(name);
            if (root.findViewById(R.id.layout_01) != null) {
                return root;
            }
        }
        return null;
    }

    /** The time and tenths as the floating window shows them side by side. */
    private static String shown(View window, int time, int tenths) {
        return ((TextView) window.findViewById(time)).getText() + ""
                + ((TextView) window.findViewById(tenths)).getText();
    }

    private static WindowManager.LayoutParams params(View window) {
        return (WindowManager.LayoutParams) window.getLayoutParams();
    }

    private static void assertSkin(View window, int image) {
        assertEquals(R.drawable.bg_color_4,
                shadowOf(((ImageView) window.findViewById(image)).getDrawable()).getCreatedFromResId());
    }

    /** Two fingers from the given spacing to the other, in moves of one scale step each. */
    private static void pinch(View window, float from, float to, int moves) {
        // Pointer 0 keeps id 0 and pointer 1 gets id 1; events list them in that order, so index 1
        // is always the second finger.
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(),
                new MotionEvent.PointerProperties()};
        props[1].id = 1;
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        window.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN
                | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), props, from));
        // Every move carries the same spacing, to, so the number of steps comes from moves and not
        // from how far apart from and to are.
        for (int i = 0; i < moves; i++) {
            window.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, props, to));
        }
        window.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP
                | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), props, to));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }

    /**
     * Builds a two-pointer event with finger 0 fixed at (10,10) and finger 1 spacing px to its
     * right on the same y, so spacing is the exact distance between the fingers.
     */
    private static MotionEvent event(int action, MotionEvent.PointerProperties[] props, float spacing) {
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = 10;
        coords[0].y = 10;
        coords[1].x = 10 + spacing;
        coords[1].y = 10;
        return MotionEvent.obtain(0, 0, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
