/*
 * Tests the two skin pickers opened from the skin page and how a pick reaches stored preferences,
 * the list marks and the floating clock. picker starts SkinPureActivity with a flag extra. row
 * casts the view holder at a list position to reach its binding. marked joins the adapter
 * positions of rows whose select mark is visible. After a pick, the tests open new pickers, so
 * marks are checked as read back from storage and not only on the page that made the pick.
 */
package com.pelrivia.zktimeszlp;

import static com.pelrivia.zktimeszlp.MainThread.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.zktimeszlp.databinding.FragmentTimeBinding;
import com.pelrivia.zktimeszlp.databinding.ItemSkinTitleBinding;
import com.pelrivia.zktimeszlp.databinding.ItemXuanTitleBinding;
import com.pelrivia.zktimeszlp.ui.activity.SkinPureActivity;
import com.pelrivia.zktimeszlp.ui.adapter.BaseViewHolder;
import com.pelrivia.zktimeszlp.ui.fragment.SkinFragment;
import com.pelrivia.zktimeszlp.viewmodel.TimeViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import data.local.store.prefs.SpHelper;

/**
 * The skin page opens the two pickers; a pick is stored with its kind, highlighted only
 * in its own picker, and worn by the floating clock.
 */
@RunWith(RobolectricTestRunner.class)
public class SkinsTest {

    @BeforeClass
    public static void servers() {
        Servers.start();
    }

    /**
     * The flag sets the picker kind: these tests use 1 for the colour picker and 2 for the
     * background picker.
     */
    private static SkinPureActivity picker(int flag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkinPureActivity.class)
                .putExtra("flag", flag);
        SkinPureActivity page = Robolectric.buildActivity(SkinPureActivity.class, intent).setup().get();
        idle();
        return page;
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T row(SkinPureActivity page, int position) {
        RecyclerView list = page.binding.recyclerView;
        return ((BaseViewHolder<T>) list.findViewHolderForAdapterPosition(position)).binding;
    }

    /** Positions whose select mark shows, among the rows on screen. */
    private static String marked(SkinPureActivity page) {
        RecyclerView list = page.binding.recyclerView;
        StringBuilder marks = new StringBuilder();
        // Positions are appended with no separator: "" means no mark, "2" means row 2, and "23"
        // would mean rows 2 and 3.
        for (int i = 0; i < list.getChildCount(); i++) {
            View select = list.getChildAt(i).findViewById(R.id.select);
            if (select.getVisibility() == View.VISIBLE) {
                marks.append(list.getChildAdapterPosition(list.getChildAt(i)));
            }
        }
        return marks.toString();
    }

    @Test
    public void colourPickStoredHighlightedAndWornByFloatingClock() {
        // A bare AppCompatActivity hosts the skin page, so the intents the page starts can be read
        // from the host's shadow.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SkinFragment skinPage = new SkinFragment();
        // commitNow attaches the fragment synchronously, so its binding is ready before the
        // clicks.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, skinPage).commitNow();
        skinPage.binding.solidColor.performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SkinPureActivity.class.getName(), started.getComponent().getClassName());
        skinPage.binding.fulColor.performClick();
        assertEquals(2, shadowOf(host).getNextStartedActivity().getIntExtra("flag", 0));

        // The intent the colour button started is reused to open the picker just as that click
        // would.
        SkinPureActivity page = Robolectric.buildActivity(SkinPureActivity.class, started).setup().get();
        idle();
        assertEquals("", marked(page));
        ItemSkinTitleBinding red = row(page, 2);
        assertEquals("红色", red.bottomTitle.getText().toString());
        // The card click stores position 2 as pureskin and kind 1 as skinType, and a new colour
        // picker reads them back to mark row 2 again.
        red.windowCard.performClick();
        idle();
        assertEquals("2", marked(page));
        assertEquals(2, SpHelper.getInstance().getInt("pureskin", -1));
        assertEquals(1, SpHelper.getInstance().getInt("skinType", -1));
        assertEquals("2", marked(picker(1)));

        // The floating clock takes the picked colour as its background and light text on it.
        TimeViewModel clock = new TimeViewModel(RuntimeEnvironment.getApplication());
        // Both showFloatView calls come before the update, so the window's content view exists
        // when it is read below.
        clock.setActivity(page);
        clock.showFloatView();
        clock.floatView.showFloatView();
        FragmentTimeBinding timePage = DataBindingUtil.inflate(LayoutInflater.from(page),
                R.layout.fragment_time, null, false);
        // The list holds hours, minutes, seconds and tenths; with skinType 1 and pureskin 2
        // stored, the window's round image takes bg_color_3 and the text shows "10:20:30." with no
        // tenth.
        clock.updateTimeViews(timePage, page, Arrays.asList("10", "20", "30", "4"), false, false, true,
                page.getResources().obtainTypedArray(R.array.skin_back), 1L);
        View window = clock.floatView.contentView;
        assertEquals(R.drawable.bg_color_3, shadowOf(((android.widget.ImageView)
                window.findViewById(R.id.round_img_s)).getDrawable()).getCreatedFromResId());
        TextView time = window.findViewById(R.id.tv_content_s);
        assertEquals("10:20:30.", time.getText().toString());
        assertEquals(page.getColor(R.color.white), time.getCurrentTextColor());
    }

    @Test
    public void eachPickerMarksOnlyItsOwnKind() {
        // A colour pick is stored first, so the background picker has to ignore a pureskin it did
        // not make.
        SpHelper.getInstance().putInt("skinType", 1);
        SpHelper.getInstance().putInt("pureskin", 1);
        SkinPureActivity backgrounds = picker(2);
        assertEquals("", marked(backgrounds));
        ItemXuanTitleBinding second = row(backgrounds, 1);
        assertNotNull(second.xuancaiLiner.getBackground());
        // Background rows take the click on root_card, where colour rows take it on windowCard.
        row(backgrounds, 3).getRoot().findViewById(R.id.root_card).performClick();
        idle();
        assertEquals("3", marked(backgrounds));
        // Both kinds share the pureskin key; skinType, now 2, records which picker owns it, so the
        // colour picker afterwards marks nothing.
        assertEquals(3, SpHelper.getInstance().getInt("pureskin", -1));
        assertEquals(2, SpHelper.getInstance().getInt("skinType", -1));

        assertEquals("", marked(picker(1)));
        assertEquals("3", marked(picker(2)));
    }
}
