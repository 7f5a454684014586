/*
 * Exercises shared UI and network pieces under Robolectric. Each dialog or list test builds a
 * fresh activity with host() and attaches to it. List tests set a RecyclerView as the whole
 * content view and read the rows back through their data bindings. Click and dismiss callbacks
 * append to the events list, so each test ends by comparing that list with the exact order it
 * expects. idle() follows every action so that posted dismissals and adapter notifications have
 * run before anything is asserted.
 */
package com.pelrivia.zktimeszlp;

import static com.pelrivia.zktimeszlp.MainThread.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.zktimeszlp.bean.HangBaoListBean;
import com.pelrivia.zktimeszlp.databinding.EmptyViewBinding;
import com.pelrivia.zktimeszlp.databinding.ItemHangbaoListItemBinding;
import com.pelrivia.zktimeszlp.ui.adapter.BaseAdapter;
import com.pelrivia.zktimeszlp.ui.adapter.HangbaoItemAdapter;
import com.pelrivia.zktimeszlp.ui.dialog.UsePrivaceDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.base.core.binding.BindableItem;
import me.goldze.mvvmhabit.databinding.XqxcEmptyLayoutBinding;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.adapter.WithEmptyviewBindingRecyclerViewAdapter;
import me.goldze.mvvmhabit.bus.MessageBus;
import me.goldze.mvvmhabit.bus.event.EventMessage;
import me.goldze.mvvmhabit.http.NetWorkManager;
import me.goldze.mvvmhabit.widget.CommonDialog;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * CommonDialog built both ways and closed by the bus, UsePrivaceDialog, NetWorkManager's
 * interceptors, and the two list adapters with their empty rows, clicks and list changes, each in
 * a RecyclerView on a real activity.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    /**
     * Callback names in firing order; JUnit makes a new instance for each test, so the list starts
     * empty in every test.
     */
    private final List<String> events = new ArrayList<>();

    @BeforeClass
    public static void servers() {
        Servers.start();
    }

    /**
     * A bare activity that has been created, started and resumed, used only as a FragmentManager
     * or content host.
     */
    private static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Back is dispatched to the Dialog window itself rather than to the host activity; whether it
     * closes depends on the dialog being cancelable, which the tests below check both ways.
     */
    private static void back(CommonDialog dialog) {
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void builderDialogStyledHidesCancelAndKeepsOffBack() {
        FragmentManager fm = host().getSupportFragmentManager();
        // HIDE_CANCEL hides the cancel view, while the right button, given a background and a
        // listener, stays visible; the tag is what the dialog is later looked up by in the
        // FragmentManager.
        CommonDialog dialog = CommonDialog.createAndShow(fm, new CommonDialog.DialogBuilder()
                .title("温馨提示").content("内容").comfirmName("知道了").tag("tip")
                .style(CommonDialog.STYLE_LIGHT).comfirmTvColor(Color.RED).titleTextColorRes(Color.BLUE)
                .hideType(CommonDialog.HIDE_CANCEL)
                .rightBtnBackgroundRes(R.drawable.icon_cancel).rightBtnClickListener(v -> events.add("right"))
                .dismissListener(d -> events.add("dismissed")));
        idle();
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("温馨提示", dialog.titleView.getText().toString());
        assertEquals("内容", dialog.contentView.getText().toString());
        assertEquals("知道了", dialog.confirmView.getText().toString());
        assertEquals(Color.BLUE, dialog.titleView.getCurrentTextColor());
        // No content color is set on the builder, so this checks the gray the content shows with
        // STYLE_LIGHT.
        assertEquals(dialog.getResources().getColor(R.color.text_color_gray), dialog.contentView.getCurrentTextColor());
        assertEquals(Color.RED, dialog.confirmView.getCurrentTextColor());
        assertEquals(View.GONE, dialog.cancelView.getVisibility());
        assertEquals(View.VISIBLE, dialog.rightButton.getVisibility());

        // The builder's dialog is not cancelable: back leaves it up.
        back(dialog);
        assertTrue(dialog.getDialog().isShowing());
        assertNotNull(fm.findFragmentByTag("tip"));

        // The right button both runs its listener and dismisses the dialog; the expected order
        // puts the button listener before the dismiss listener.
        dialog.rightButton.performClick();
        idle();
        assertNull(fm.findFragmentByTag("tip"));
        assertEquals(Arrays.asList("right", "dismissed"), events);
    }

    @Test
    public void buttonsRunListenersAndAutoDismissAsSet() {
        FragmentManager fm = host().getSupportFragmentManager();
        // Built as the app's pages build it: setters, show, then the listeners.
        CommonDialog kept = new CommonDialog();
        kept.setTitle("提示");
        kept.setMiddleName("稍后");
        kept.setAutoDismiss(false);
        // The listeners are set after showDialog, and the clicks below still reach them, so the
        // dialog has to accept listeners after it is shown.
        kept.showDialog(fm);
        kept.setConfirmListener(v -> events.add("confirm"));
        kept.setCancelListener(v -> events.add("cancel"));
        kept.setMiddleListener(v -> events.add("middle"));
        idle();
        assertEquals(Color.WHITE, kept.titleView.getCurrentTextColor());
        assertEquals(View.VISIBLE, kept.middleView.getVisibility());
        assertEquals("稍后", kept.middleView.getText().toString());
        kept.confirmView.performClick();
        kept.cancelView.performClick();
        kept.middleView.performClick();
        idle();
        assertTrue(kept.getDialog().isShowing());
        assertEquals(Arrays.asList("confirm", "cancel", "middle"), events);
        // A plain dialog is cancelable by back.
        back(kept);
        // Shown without a tag, the dialog is registered under its class name, so finding nothing
        // here means back removed it.
        assertNull(fm.findFragmentByTag(CommonDialog.class.getName()));

        // A second dialog left at the default auto-dismiss: its middle button runs the listener
        // and then closes it.
        CommonDialog closing = new CommonDialog();
        closing.setMiddleName("稍后");
        closing.showDialog(fm);
        closing.setMiddleListener(v -> events.add("middle2"));
        idle();
        closing.middleView.performClick();
        idle();
        assertEquals("middle2", events.get(events.size() - 1));
        assertNull(fm.findFragmentByTag(CommonDialog.class.getName()));
    }

    @Test
    public void builderAutoDismissBusTagsAndShowingAgain() {
        FragmentManager fm = host().getSupportFragmentManager();
        // kept ignores its confirm click because autoDismiss is false; other keeps the default and
        // is closed below only through the bus.
        CommonDialog kept = CommonDialog.createAndShow(fm, new CommonDialog.DialogBuilder().tag("kept").autoDismiss(false));
        CommonDialog other = CommonDialog.createAndShow(fm, new CommonDialog.DialogBuilder().tag("other"));
        idle();
        kept.confirmView.performClick();
        idle();
        assertTrue(kept.getDialog().isShowing());
        // A message tagged for one dialog closes only that one.
        MessageBus.post(new EventMessage("other"));
        idle();
        assertNull(fm.findFragmentByTag("other"));
        assertTrue(kept.getDialog().isShowing());
        // Shown again, a dialog reports its next dismissal as well.
        other.setOnDismissListener(d -> events.add("dismissed"));
        // show(fm, tag) reuses the same instance under the same tag after the bus dismissed it;
        // the listener set just before is the one that fires.
        other.show(fm, "other");
        idle();
        other.confirmView.performClick();
        idle();
        assertNull(fm.findFragmentByTag("other"));
        assertEquals(Arrays.asList("dismissed"), events);
    }

    /**
     * Minimal Retrofit service with one GET to the relative path ping, so that a request passes
     * through each client's interceptor chain.
     */
    interface Ping {
        @GET("ping")
        Call<ResponseBody> ping();
    }

    @Test
    public void addedInterceptorRunsOnBothClients() throws Exception {
        List<String> seen = new ArrayList<>();
        // Records the encoded path and passes the request on unchanged, so each call still
        // completes.
        NetWorkManager.getInstance().addInterceptor(chain -> {
            seen.add(chain.request().url().encodedPath());
            return chain.proceed(chain.request());
        });
        NetWorkManager.getRequest(Ping.class).ping().execute();
        NetWorkManager.getRequest2(Ping.class).ping().execute();
        // Two identical paths show that the interceptor added once is installed on the clients
        // behind both getRequest and getRequest2.
        assertEquals(Arrays.asList("/ping", "/ping"), seen);
    }

    @Test
    public void privacyDialogShowsItsText() {
        AppCompatActivity host = host();
        UsePrivaceDialog dialog = new UsePrivaceDialog();
        dialog.show(host.getSupportFragmentManager(), "privacy");
        idle();
        assertTrue(dialog.getDialog().isShowing());
        // binding is the dialog's data binding; its content view must hold the privace_str
        // resource verbatim.
        assertEquals(host.getString(R.string.privace_str), dialog.binding.contentView.getText().toString());
    }

    /**
     * Puts the adapter in a vertical RecyclerView that becomes the host's whole content, then
     * idles so the first layout has bound its rows.
     */
    private static RecyclerView list(AppCompatActivity host, RecyclerView.Adapter<?> adapter) {
        RecyclerView recycler = new RecyclerView(host);
        recycler.setLayoutManager(new LinearLayoutManager(host));
        recycler.setAdapter(adapter);
        host.setContentView(recycler);
        idle();
        return recycler;
    }

    /**
     * Reads each attached row through its binding: item rows give thirdText, the BaseAdapter empty
     * row gives titleView, and any other binding is taken as XqxcEmptyLayoutBinding with its
     * emptyTv. The texts are joined as [a][b].
     */
    private static String rows(RecyclerView recycler) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            ViewDataBinding row = DataBindingUtil.getBinding(recycler.getChildAt(i));
            TextView title = row instanceof ItemHangbaoListItemBinding ? ((ItemHangbaoListItemBinding) row).thirdText
                    : row instanceof EmptyViewBinding ? ((EmptyViewBinding) row).titleView
                    : ((XqxcEmptyLayoutBinding) row).emptyTv;
            texts.append('[').append(title.getText()).append(']');
        }
        return texts.toString();
    }

    private static HangBaoListBean.DataDTO quote(String title, String price, String current) {
        HangBaoListBean.DataDTO quote = new HangBaoListBean.DataDTO();
        quote.setTitle(title);
        quote.setPrice(price);
        quote.setCurrentprice(current);
        return quote;
    }

    @Test
    public void baseAdapterShowsItemsOrTheEmptyRow() {
        AppCompatActivity host = host();
        HangbaoItemAdapter adapter = new HangbaoItemAdapter(host);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List data, int position) {
                events.add(((HangBaoListBean.DataDTO) data.get(position)).getTitle());
            }

            @Override
            public void onEmptyClick() {
                events.add("empty");
            }
        });
        RecyclerView recycler = list(host, adapter);
        // A null list still gives one row, the adapter's empty row, and a click on it goes to
        // onEmptyClick.
        adapter.setData(null);
        idle();
        assertEquals("[暂无数据下拉刷新]", rows(recycler));
        recycler.getChildAt(0).performClick();

        adapter.setData(new ArrayList<>(Arrays.asList(quote("金", "8", "10"), quote("银", "10", "7"))));
        idle();
        assertEquals("[金][银]", rows(recycler));
        // first_text of the second row shows the change for the second quote: current price 7
        // minus price 10 gives -3.
        TextView change = recycler.getChildAt(1).findViewById(R.id.first_text);
        assertEquals("-3", change.getText().toString());
        // Item clicks pass the adapter's list and the position, so the listener reads the clicked
        // entry's title from the list.
        recycler.getChildAt(1).performClick();
        // After removeAt(0) the remaining quote moves to position 0, and clicking it reports the
        // same title again.
        adapter.removeAt(0);
        idle();
        assertEquals("[银]", rows(recycler));
        recycler.getChildAt(0).performClick();
        // Clearing brings the empty row back, and addAllWithInsertAnimation then replaces it with
        // the two new rows.
        adapter.clearData();
        idle();
        assertEquals("[暂无数据下拉刷新]", rows(recycler));
        adapter.addAllWithInsertAnimation(Arrays.asList(quote("铜", "5", "5"), quote("铁", "3", "4")));
        idle();
        assertEquals("[铜][铁]", rows(recycler));
        assertEquals(Arrays.asList("empty", "银", "银"), events);
    }

    /** A row that fills its own views, as BindableItem items do. */
    private static class Row implements BindableItem {
        final String title;

        Row(String title) {
            this.title = title;
        }

        /**
         * With VAR_NONE no binding variable is set, so a row's text comes only from this cast to
         * the item layout's binding.
         */
        @Override
        public void onBind(ViewDataBinding binding) {
            ((ItemHangbaoListItemBinding) binding).thirdText.setText(title);
        }
    }

    @Test
    public void bindingAdapterFollowsItsListAndShowsTheEmptyRow() {
        AppCompatActivity host = host();
        MergeObservableList<Row> items = new MergeObservableList<>();
        WithEmptyviewBindingRecyclerViewAdapter<Row> adapter = new WithEmptyviewBindingRecyclerViewAdapter<>();
        adapter.setItemBinding(ItemBinding.of(ItemBinding.VAR_NONE, R.layout.item_hangbao_list_item));
        adapter.setItems(items);
        adapter.setEmptyText("没有行情");
        adapter.setSecondTip("重新加载");
        adapter.setEmptyButtonClickListener(() -> events.add("reload"));
        adapter.setItemClickListener((item, position) -> events.add(item.title + position));
        RecyclerView recycler = list(host, adapter);
        assertEquals("[没有行情]", rows(recycler));
        // second_tip in the empty row acts as the reload button; clicking it runs the empty button
        // listener.
        recycler.getChildAt(0).findViewById(R.id.second_tip).performClick();

        Row gold = new Row("金");
        // Changes to the MergeObservableList reach the adapter on their own; no notify call is
        // made here.
        items.insertItem(gold).insertItem(new Row("银"));
        idle();
        assertEquals("[金][银]", rows(recycler));
        recycler.getChildAt(1).performClick();
        items.removeItem(gold);
        idle();
        assertEquals("[银]", rows(recycler));
        recycler.getChildAt(0).performClick();
        items.removeAll();
        idle();
        assertEquals("[没有行情]", rows(recycler));
        assertEquals(Arrays.asList("reload", "银1", "银0"), events);
    }

    @Test
    public void bindingAdapterWithoutItemsShowsTheEmptyRowOnce() {
        AppCompatActivity host = host();
        WithEmptyviewBindingRecyclerViewAdapter<Row> adapter = new WithEmptyviewBindingRecyclerViewAdapter<>();
        adapter.setItemBinding(ItemBinding.of(ItemBinding.VAR_NONE, R.layout.item_hangbao_list_item));
        // Laid out before it has a list; showing the empty view again keeps its one row.
        RecyclerView recycler = list(host, adapter);
        // Without setItems or setEmptyText, the empty row shows the default text of the empty
        // layout.
        assertEquals("[暂无数据下拉刷新]", rows(recycler));
        adapter.setHideEmptyView(false);
        idle();
        assertEquals("[暂无数据下拉刷新]", rows(recycler));
        adapter.setItems(new MergeObservableList<Row>().insertItem(new Row("金")));
        idle();
        assertEquals("[金]", rows(recycler));
    }
}
