/*
 * Tests which sounds are played by the voice page, the clock's view model, the clock page's
 * countdown and the sound board, by comparing the data sources recorded in played with ones built
 * for raw resources. Before each test, a media info provider is installed that appends every data
 * source handed to a player and reports a 100 ms clip. Preferences, set by the voice page or
 * directly through SpHelper, decide what playAlarmSound plays. It takes a time as hours, minutes,
 * seconds and tenths, plus a flag for countdown mode.
 */
package com.pelrivia.zktimeszlp;

import static com.pelrivia.zktimeszlp.MainThread.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;

import com.pelrivia.zktimeszlp.databinding.ActivityVoiceDownBinding;
import com.pelrivia.zktimeszlp.ui.activity.SkinFulActivity;
import com.pelrivia.zktimeszlp.ui.activity.VoiceDownActivity;
import com.pelrivia.zktimeszlp.viewmodel.TimeViewModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import data.local.store.prefs.SpHelper;

/**
 * Voices picked and previewed, the end-three and reminder switches kept, the clock's due
 * sounds and the six-sound board. Each played sound is recorded by the media player it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundsTest {

    /**
     * Filled in call order, so assertions check both which sounds played and their order; it is
     * cleared wherever earlier sounds must not count.
     */
    private final List<DataSource> played = new ArrayList<>();

    @BeforeClass
    public static void servers() {
        Servers.start();
    }

    @Before
    public void recordSounds() {
        // The provider is asked once for each data source a player uses; MediaInfo(100, 0) means a
        // 100 ms clip with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ds);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
    }

    /**
     * Builds android.resource URIs from the package name and raw id, matching the data sources
     * that players record, so list equality holds.
     */
    private static List<DataSource> sounds(int... rawIds) {
        List<DataSource> list = new ArrayList<>();
        for (int id : rawIds) {
            list.add(DataSource.toDataSource("android.resource://"
                    + RuntimeEnvironment.getApplication().getPackageName() + "/" + id));
        }
        return list;
    }

    @Test
    public void voicePickedPreviewedAndSwitchesKept() {
        VoiceDownActivity page = Robolectric.buildActivity(VoiceDownActivity.class).setup().get();
        ActivityVoiceDownBinding views = page.voiceBinding;
        // With nothing stored, voice 3 starts out selected.
        assertTrue("voice 3 is the default", views.voiceC.isSelected());

        // Picking voice A previews its clip, so played holds only yinxiao0; the two switch clicks
        // add no sound.
        views.voiceA.performClick();
        views.voiceShi.performClick();
        views.threeButton.performClick();
        idle();
        assertEquals(sounds(R.raw.yinxiao0), played);
        assertTrue(views.voiceA.isSelected());
        assertFalse(views.voiceC.isSelected());

        // A second page reads back the stored choices: voice A selected, end-three on and remind
        // off.
        VoiceDownActivity again = Robolectric.buildActivity(VoiceDownActivity.class).setup().get();
        assertTrue(again.voiceBinding.voiceA.isSelected());
        assertFalse(again.voiceBinding.voiceC.isSelected());
        assertTrue(again.voiceBinding.threeButton.isChecked());
        assertFalse(again.voiceBinding.remindButton.isChecked());
        // Any preview from these clicks is cleared before the clock checks below.
        again.voiceBinding.remindButton.performClick();
        again.voiceBinding.voiceD.performClick();

        // The clock reads what the page stored: remind on, voice 4, end-three on.
        TimeViewModel clock = new TimeViewModel(RuntimeEnvironment.getApplication());
        Context context = RuntimeEnvironment.getApplication();
        played.clear();
        // At 10:30:00 the half hour plays voice D's clip yinxiao3, and at 10:29:58 end-three plays
        // y58 for second 58.
        clock.playAlarmSound(context, Arrays.asList("10", "30", "00", "0"), false);
        clock.playAlarmSound(context, Arrays.asList("10", "29", "58", "0"), false);
        assertEquals(sounds(R.raw.yinxiao3, R.raw.y58), played);
    }

    @Test
    public void clockPlaysOnlyTheDueSound() {
        TimeViewModel clock = new TimeViewModel(RuntimeEnvironment.getApplication());
        Context context = RuntimeEnvironment.getApplication();
        // Switches off: only the countdown's last three seconds sound (at tenth 9).
        clock.playAlarmSound(context, Arrays.asList("00", "00", "03", "9"), true);
        clock.playAlarmSound(context, Arrays.asList("00", "00", "01", "9"), true);
        // Second 2 at tenth 8 stays silent, because a countdown second sounds only at tenth 9.
        clock.playAlarmSound(context, Arrays.asList("00", "00", "02", "8"), true);
        // One hour left with 2 seconds stays silent, so the hour and minute fields must be zero as
        // well.
        clock.playAlarmSound(context, Arrays.asList("01", "00", "02", "9"), true);
        clock.playAlarmSound(context, Arrays.asList("10", "59", "57", "0"), false);
        clock.playAlarmSound(context, Arrays.asList("10", "00", "00", "0"), false);
        assertEquals(sounds(R.raw.y3, R.raw.y1), played);

        // Switches on with the default voice 3: whole and half hours in both modes, the last
        // three seconds before them in clock mode, nothing off the mark.
        SpHelper.getInstance().putBoolean("endthree", true);
        SpHelper.getInstance().putBoolean("remind", true);
        played.clear();
        // Of these eight calls four sound: 10:59:57 and 10:59:59 at tenth 0 give y57 and y59,
        // 10:58:59 gives nothing, and two of the mark calls give yinxiao2, the clip for voice 3.
        clock.playAlarmSound(context, Arrays.asList("10", "59", "57", "0"), false);
        clock.playAlarmSound(context, Arrays.asList("10", "59", "59", "0"), false);
        clock.playAlarmSound(context, Arrays.asList("10", "58", "59", "0"), false);
        clock.playAlarmSound(context, Arrays.asList("10", "59", "59", "5"), false);
        clock.playAlarmSound(context, Arrays.asList("11", "00", "00", "0"), false);
        clock.playAlarmSound(context, Arrays.asList("11", "30", "00", "1"), false);
        clock.playAlarmSound(context, Arrays.asList("02", "30", "00", "9"), true);
        clock.playAlarmSound(context, Arrays.asList("02", "15", "00", "9"), true);
        assertEquals(sounds(R.raw.y57, R.raw.y59, R.raw.yinxiao2, R.raw.yinxiao2), played);

        // A stored voice outside 1 to 4 plays no reminder.
        SpHelper.getInstance().putInt("voiceFlag", 5);
        played.clear();
        clock.playAlarmSound(context, Arrays.asList("11", "00", "00", "0"), false);
        assertTrue(played.isEmpty());
    }

    @Test
    public void countdownSoundsWithoutTheFloatingWindow() throws Exception {
        ClockPage page = new ClockPage();
        page.click(R.id.countdown_button);
        // The countdown's own timer is cancelled, so only the tick driven by hand below can play a
        // sound.
        page.fragment.timer.cancel();
        idle();
        played.clear();
        // Calling onTimeTick directly with 3 seconds left at tenth 9 plays y3 without any floating
        // window being shown.
        page.fragment.onTimeTick(Arrays.asList("00", "00", "03", "9"));
        assertEquals(sounds(R.raw.y3), played);
        page.close();
    }

    @Test
    public void soundBoardPlaysSixSounds() {
        SkinFulActivity board = Robolectric.buildActivity(SkinFulActivity.class).setup().get();
        ViewGroup buttons = (ViewGroup) board.binding.getRoot();
        // The board root's first six children are clicked in order, so each position is tied to
        // the sound at the same place in the expected list.
        for (int i = 0; i < 6; i++) {
            buttons.getChildAt(i).performClick();
        }
        assertEquals(sounds(R.raw.y1, R.raw.y2, R.raw.y3, R.raw.y57, R.raw.y58, R.raw.y59), played);
    }
}
