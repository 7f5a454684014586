/*
 * Adapts a List of items to a RecyclerView through data binding, and shows one extra row, inflated
 * from an empty layout, whenever the list is null or empty unless that row is hidden. The `state`
 * field is shared by getItemViewType, onBindViewHolder, updateEmptyState and the grid span lookup:
 * STATE_EMPTY means the single row is the empty layout. When the list is an ObservableList, a
 * weakly held callback turns its changes into notify calls and runs updateEmptyState, so the empty
 * row is removed before inserts and added after removals. View types are layout resource ids, so
 * onCreateViewHolder inflates straight from the view type, and onCreateBinding fills the empty row
 * from text, tip and image fields set earlier. Rows can also get click listeners and entry
 * animations chosen by layout manager type.
 */
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import common.base.core.binding.BindableItem;
import common.base.core.utils.ListTrace;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.lang.ref.WeakReference;
import java.util.List;

import me.goldze.mvvmhabit.R;
import me.goldze.mvvmhabit.databinding.XqxcEmptyLayoutBinding;

/**
 * 基于DataBinding的RecyclerView适配器，列表无数据时显示空面布局
 */
public class WithEmptyviewBindingRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BindingCollectionAdapter<T>{
    /**
     * The bound list, which may be null or an ObservableList; while state is STATE_EMPTY,
     * onBindViewHolder does not read it.
     */
    public List<T> items;
    /**
     * Supplies the variable id and layout for each item; getItemViewType calls onItemBind before
     * reading layoutRes, so the layout matches the item at that position.
     */
    public ItemBinding<? super T> itemBinder;
    /**
     * Set on attach and cleared on detach; whether it is set decides if setItems moves the list
     * callback, and updateEmptyState only resizes the empty row while it is set.
     */
    @Nullable
    private RecyclerView recyclerView;
    /**
     * Captured once, from the first parent seen in onCreateViewHolder; it picks the entry
     * animation and whether rows animate on bind (staggered) or on attach (all others).
     */
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Also serves as the empty row's view type, since view types here are layout ids, so
     * onCreateViewHolder inflates it like any item layout.
     */
    private final int emptyLayoutRes = R.layout.xqxc_empty_layout;
    /**
     * 0 means item rows are shown; written by getItemViewType and updateEmptyState, read by
     * binding and by the grid span lookup.
     */
    public  int state = 0;//默认
    /**
     * item的状态
     */
    public static final int STATE_EMPTY = 1;//空面
    /**
     * One instance per adapter, holding it only weakly so a list that outlives the adapter does
     * not keep it alive; the same instance is added and removed so removal matches.
     */
    private final WeakListChangedCallback<T> listChangedCallback = new WeakListChangedCallback<>(this);
    public EmptyButtonClickListener emptyButtonClickListener;
    public ItemClickListener itemClickListener;
    public ItemLongClickListener itemLongClickListener;
    public LayoutInflater layoutInflater;
    /**
     * Default message of the empty row; onCreateBinding sets only non-empty text, so null or empty
     * keeps the layout's own text.
     */
    private String emptyText = "暂无数据下拉刷新";
    /**
     * Drawable id for the empty image; values of 0 or less are never applied.
     */
    private @DrawableRes
    int emptyBackgroundRes = R.drawable.ic_empty_bg; //空面的背景
    /**
     * Non-empty text shows the secondary tip button in the empty row; empty text hides it.
     */
    private String secondTipText = "";
    /**
     * Background for the tip button; a value above 0 also turns the button text white.
     */
    private int secondTipBackgroundRes;
    /**
     * The most recently inflated empty binding; the setters update it in place so changes show
     * without inflating again.
     */
    public XqxcEmptyLayoutBinding emptyBinding;
    /**
     * Created from the first parent's context and reused for every later row.
     */
    public LayoutInflater cachedInflater;
    /**
     * Marker payload: a bind whose payloads are all this object only flushes pending bindings
     * instead of binding the item again.
     */
    public static final Object PAYLOAD_REBIND = new Object();
    public ViewHolderCreator viewHolderCreator;
    /**
     * When set, stable ids are on and ids come from it; otherwise getItemId returns the position.
     */
    private ItemIdProvider<? super T> itemIdProvider;
    public boolean itemAnimationEnabled = false; // 控制是否启用Item显示动画
    /**
     * True from runLayoutAnimation until its end callback; startItemAnimation skips rows meanwhile
     * so the two animations do not overlap.
     */
    private boolean layoutAnimating = false; // 是否在执行布局动画
    /**
     * When true, an empty or null list yields zero rows instead of one empty row.
     */
    private boolean hideEmptyView;
    private Handler handler;

    /**
     * Null falls back to BindingViewHolder in createViewHolder.
     */
    public void setViewHolderCreator(@Nullable ViewHolderCreator viewHolderCreator){
        this.viewHolderCreator = viewHolderCreator;
    }

    /**
     * Holds only the root view; the binding is found again later with DataBindingUtil.getBinding
     * on itemView.
     */
    public static class BindingViewHolder extends RecyclerView.ViewHolder{
        public BindingViewHolder(ViewDataBinding binding){
            super(binding.getRoot());
        }
    }

    /**
     * True only for a non-empty list whose every entry is PAYLOAD_REBIND: [REBIND] gives true,
     * while [REBIND, other] or an empty list gives false, so any other payload takes the full bind
     * path.
     */
    public boolean isRebindPayload(List<Object> payloads ){
        if(payloads == null || payloads.size() == 0){
            return  false;
        }
        for(int i = 0; i <payloads.size() ; i++) {
            if (payloads.get(i) != PAYLOAD_REBIND) {
                return false;
            }
        }
        return true;
    }

    public RecyclerView.ViewHolder createViewHolder(ViewDataBinding binding){
        if(viewHolderCreator != null){
            return  viewHolderCreator.create(binding);
        }
        return  new BindingViewHolder(binding);
    }

    /**
     * Forwards list changes to the adapter; each handler returns early once the adapter has been
     * garbage collected.
     */
    public static class WeakListChangedCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> { //持有一个弱引用的回调
        public final WeakReference<WithEmptyviewBindingRecyclerViewAdapter<T>> adapterRef;
        public WeakListChangedCallback(WithEmptyviewBindingRecyclerViewAdapter<T> adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onChanged(ObservableList sender) {
            WithEmptyviewBindingRecyclerViewAdapter<T> adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            ListTrace.trace();
            // A whole-list change does not run updateEmptyState; the empty row then follows from
            // getItemCount and getItemViewType on the next layout.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
            WithEmptyviewBindingRecyclerViewAdapter<T> adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            ListTrace.trace();
            adapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            WithEmptyviewBindingRecyclerViewAdapter<T> adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            ListTrace.trace();
            // The empty row leaves before the first items come in.
            adapter.updateEmptyState();
            adapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            WithEmptyviewBindingRecyclerViewAdapter<T> adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            ListTrace.trace();
            // Moves are reported one row at a time: moving 2 rows from 3 to 7 notifies 3 to 7,
            // then 4 to 8.
            for (int i = 0; i < itemCount; i++) {
                adapter.notifyItemMoved(fromPosition + i, toPosition + i);
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            WithEmptyviewBindingRecyclerViewAdapter<T> adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            ListTrace.trace();
            // Rows are removed first; if that empties the list, updateEmptyState then inserts the
            // empty row at position 0.
            adapter.notifyItemRangeRemoved(positionStart, itemCount);
            adapter.updateEmptyState();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateBinding inflated the view with DataBindingUtil, so the binding can be looked up
        // from itemView.
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (state == STATE_EMPTY) { //空面只绑定空布局
            // The item is null here, and onBindBinding returns early for the empty layout's
            // binding, so nothing is bound to the empty row.
            onBindBinding(binding, itemBinder.variableId(), itemBinder.layoutRes(), position, null);
        } else {
            T item = items.get(position);
            // Both listeners are replaced on every bind and report the row's current adapter
            // position, which stays right when rows above it are removed without a rebind.
            binding.getRoot().setTag(position);
            // Items implementing BindableItem receive the raw binding before the item variable is
            // set.
            if (item instanceof BindableItem) {
                ((BindableItem) item).onBind(binding);
            }
            onBindBinding(binding, itemBinder.variableId(), itemBinder.layoutRes(), position, item);
            if (itemClickListener != null) {
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The item is the one captured at this bind, while the position is read at
                        // click time and is NO_POSITION if the row is being removed.
                        itemClickListener.onItemClick(item, holder.getAdapterPosition());
                    }
                });
            }

            if (itemLongClickListener != null) {
                binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The listener's result is passed through, so returning true consumes the
                        // long press.
                        return itemLongClickListener.onItemLongClick(item, holder.getAdapterPosition());
                    }
                });
            }
            // Staggered grids animate on each bind; other managers animate in
            // onViewAttachedToWindow instead.
            if(layoutManager instanceof StaggeredGridLayoutManager){
                startItemAnimation(holder);
            }
        }

    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, T item) {
        // The empty layout has no item variable, so its binding is skipped whatever item is
        // passed.
        if (binding instanceof XqxcEmptyLayoutBinding) {
            return;
        }
        // Pending bindings are flushed only when bind reports success, so the row shows its new
        // values in this frame rather than the next.
        if (itemBinder.bind(binding,item)) {
            binding.executePendingBindings();  //绑定成功后立即刷新
        }
    }

    @Override
    public ItemBinding<? super T> getItemBinding() {
        return itemBinder;
    }

    @Override
    public int getItemViewType(int position) {
        // The empty layout id doubles as the view type of the empty row.
        if (state == STATE_EMPTY && (items == null || items.size() == 0)) return emptyLayoutRes;
        else {
            if (items == null || items.size() == 0) {
                // Called while RecyclerView lays out, where notifying would throw: the empty row
                // is already counted by getItemCount.
                state = STATE_EMPTY;
                return emptyLayoutRes;
            }else {
                // A non-empty list resets state to 0 here as well as in updateEmptyState.
                state = 0;
                // onItemBind sets the binder's layout for this item, which becomes the view type,
                // so a list mixing layouts gets one view type per layout.
                itemBinder.onItemBind(position, items.get(position));
                return itemBinder.layoutRes();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // RecyclerView is the parent it passes when creating holders.
        final RecyclerView recyclerView = (RecyclerView) parent;
        // Only the first call records the layout manager and grid span lookup.
        initLayoutManager(recyclerView); //初始化一些LayoutManager 参数
        if (cachedInflater == null) { // 只获取一个新的LayoutInflater实例
            cachedInflater = LayoutInflater.from(parent.getContext());
        }
        ViewDataBinding binding = onCreateBinding(cachedInflater, viewType, parent);
        final RecyclerView.ViewHolder holder = createViewHolder(binding);
        // Data binding asks this callback before each scheduled rebind of the row, so those
        // rebinds can be routed through RecyclerView.
        binding.addOnRebindCallback(new OnRebindCallback() {
            @Override
            public boolean onPreBind(ViewDataBinding binding) {
                // Returning false cancels the scheduled rebind; it goes ahead only while
                // RecyclerView computes layout, when notifying is not allowed.
                return recyclerView != null && recyclerView.isComputingLayout();
            }

            @Override
            public void onCanceled(ViewDataBinding binding) {
                if (recyclerView == null || recyclerView.isComputingLayout()) {
                    return;
                }
                // NO_POSITION means the row is no longer in the adapter, so no change is posted.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // RecyclerView then binds this row with PAYLOAD_REBIND, which the payload
                    // overload turns into executePendingBindings.
                    notifyItemChanged(position, PAYLOAD_REBIND);
                }
            }
        });
        return holder;
    }

    @Override
    @SuppressLint("ResourceType")
    public ViewDataBinding onCreateBinding(LayoutInflater inflater, @LayoutRes int layoutRes, ViewGroup parent) {
        // attachToParent is false because RecyclerView adds the view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutRes, parent, false);
        // Each new empty binding replaces emptyBinding and is filled from the stored fields, so
        // values set before the row existed still apply.
        if (binding instanceof XqxcEmptyLayoutBinding) {
            emptyBinding = (XqxcEmptyLayoutBinding) binding;
            if(!StringUtils.isEmpty(emptyText)) {
                emptyBinding.emptyTv.setText(emptyText);
            }
            if (!StringUtils.isEmpty(secondTipText)) {
                emptyBinding.secondTip.setText(secondTipText);
                emptyBinding.secondTip.setVisibility(View.VISIBLE);
                if (secondTipBackgroundRes > 0) {
                    emptyBinding.secondTip.setTextColor(emptyBinding.secondTip.getContext().getResources().getColor(R.color.white)); //支持为空面下的按钮添加背景色和字体颜色
                    emptyBinding.secondTip.setBackgroundResource(secondTipBackgroundRes);
                }
                // Wires the listener only if it was set before inflation;
                // setEmptyButtonClickListener covers setting it later.
                if (emptyButtonClickListener != null) {
                    emptyBinding.secondTip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            emptyButtonClickListener.onEmptyButtonClick();
                        }
                    });
                }
            } else {
                emptyBinding.secondTip.setVisibility(View.GONE);
            }
            if (emptyBackgroundRes > 0) {  //支持修改空面的图片
                emptyBinding.imgEmpty.setBackgroundResource(emptyBackgroundRes);
            }
            // updateEmptyState sets the root to GONE when leaving the empty state; a newly
            // inflated layout is made visible again.
            if(emptyBinding.getRoot().getVisibility() == View.GONE){
                emptyBinding.getRoot().setVisibility(View.VISIBLE);
            }
        }
        return binding;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) { //执行该方法,就是开始显示了
        super.onViewAttachedToWindow(holder);
        // Rows animate each time they are attached, which includes recycled rows scrolling back
        // into view.
        if(!(layoutManager instanceof StaggeredGridLayoutManager)) {
            startItemAnimation(holder);  // 单独为一个Item开始动画
        }
    }

    @Override
    public int getItemCount() {
        // With the empty row allowed, 0 items or null gives 1 row and 3 items give 3; with it
        // hidden, null gives 0.
        if (!hideEmptyView) {
            return items != null && items.size() > 0 ? items.size() : 1;
        }
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The provider gets a null item for positions past the list, such as the empty row at 0.
        return itemIdProvider == null ? position
                : itemIdProvider.getItemId(position, items != null && position < items.size() ? items.get(position) : null);
    }

    @Override
    public void setItemBinding(ItemBinding<? super T> itemBinder) {
        this.itemBinder = itemBinder;
    }

    @Override
    public void setItems(List<T> items) {
        // The callback moves between lists only while attached; otherwise onAttachedToRecyclerView
        // registers it later.
        if (this.items != items) {
            if(recyclerView != null) {
                if (this.items instanceof ObservableList) {
                    ((ObservableList<T>) this.items).removeOnListChangedCallback(listChangedCallback);
                }
                if (items instanceof ObservableList) {
                    ((ObservableList<T>) items).addOnListChangedCallback(listChangedCallback);
                }
            }
            this.items = items;
        }
        // Runs even when the same list is passed again, forcing a full refresh.
        notifyDataSetChanged(); //推送全局刷新
    }

    @Override
    public T getAdapterItem(int position) {
        return items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    public void setHideEmptyView(boolean hide){
        hideEmptyView = hide;
        // The new flag takes effect at once through updateEmptyState.
        updateEmptyState();
    }
    /**
     * 更新空状态
     */
    private void updateEmptyState() {
        // 强制隐藏空页面
        if (hideEmptyView) {
            // 如果当前是空状态，需要切换到有数据状态
            if (state == STATE_EMPTY) {
                state = 0;
                // Removal is notified only when an empty binding exists, meaning the empty row was
                // created.
                if (emptyBinding != null) {
                    emptyBinding.getRoot().setVisibility(View.GONE);
                    notifyItemRemoved(0);
                }
            }
            return;
        }

        // 判断是否应该显示空视图
        boolean shouldShowEmpty = items == null || items.isEmpty();

        if (shouldShowEmpty) {
            // 需要显示空视图
            if (state != STATE_EMPTY) {
                // 从有数据状态切换到空状态
                state = STATE_EMPTY;
                // Inserting at 0 matches getItemCount now returning 1 for the empty list; after
                // removing the last of one item, removal of 0 is notified first and then this
                // insert.
                notifyItemInserted(0);
            }
            // 更新空视图内容
            if (emptyBinding != null && recyclerView != null) {
                // 设置空视图背景
                if (emptyBackgroundRes > 0) {
                    // Reapplies the image so a change made through the setter shows on the reused
                    // row.
                    emptyBinding.imgEmpty.setBackground(emptyBinding.imgEmpty.getContext().getResources().getDrawable(emptyBackgroundRes));
                }
                // 设置空视图高度
                if (recyclerView != null) {
                    // The 200 ms delay lets RecyclerView finish its pass so getHeight is measured;
                    // the empty row is then stretched to the list's full height.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Resizes only when heights differ, avoiding an extra layout when they
                            // already match.
                            if (recyclerView != null &&emptyBinding.getRoot().getHeight() != recyclerView.getHeight()) {
                                ViewGroup.LayoutParams layoutParams = emptyBinding.getRoot().getLayoutParams();
                                if (layoutParams != null) {
                                    layoutParams.height = recyclerView.getHeight();
                                    emptyBinding.getRoot().setLayoutParams(layoutParams);
                                    emptyBinding.getRoot().invalidate();
                                }
                            }
                            // Shown after sizing, undoing a GONE set when the empty state was left
                            // earlier.
                            emptyBinding.getRoot().setVisibility(View.VISIBLE);
                        }
                    }, 200);

                }
            }
        } else {
            // 有数据时移除空视图
            if (state == STATE_EMPTY) {
                // Leaving the empty state hides the row and notifies its removal at 0; in the
                // insert callback this happens before the new rows are notified.
                state = 0;
                if (emptyBinding != null) {
                    emptyBinding.getRoot().setVisibility(View.GONE);
                    notifyItemRemoved(0);
                }
            }
        }
    }

    /**
     * Scales the view from 0 to full size on both axes.
     */
    private Animator[] getScaleAnimators(View view) {
        return new ObjectAnimator[]{ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1.0f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1.0f)};
    }

    @SuppressLint("ResourceType")
    public WithEmptyviewBindingRecyclerViewAdapter setEmptyBackgroundRes(@DrawableRes int emptyBackgroundRes) {
        // Ids of 0 or less are ignored, keeping the previous image.
        if (emptyBackgroundRes > 0) {
            this.emptyBackgroundRes = emptyBackgroundRes;
        }
        // Applies to an existing empty row at once; otherwise onCreateBinding applies it on
        // inflation.
        if(emptyBinding != null && this.emptyBackgroundRes > 0) {
            emptyBinding.imgEmpty.setBackground(emptyBinding.imgEmpty.getContext().getResources().getDrawable(this.emptyBackgroundRes));
        }
        return this;
    }

    public WithEmptyviewBindingRecyclerViewAdapter setEmptyText(String emptyText) {
        // The text is stored even when empty, but the shown text changes only for non-empty
        // values.
        this.emptyText = emptyText;
        if (emptyBinding != null && !StringUtils.isEmpty(emptyText)) {
            emptyBinding.emptyTv.setText(this.emptyText);
        }
        return this;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Registers only when no RecyclerView is held, so attaching again without detaching does
        // not add the callback twice.
        if (this.recyclerView == null) {
            if (items != null) {
                if (items instanceof ObservableList) {
                    ((ObservableList<T>) items).addOnListChangedCallback(listChangedCallback);
                }
            }
        }
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            if (items != null) {
                if (items instanceof ObservableList) {
                    ((ObservableList<T>) items).removeOnListChangedCallback(listChangedCallback);
                }
            }
        }
        // Once cleared, updateEmptyState no longer resizes the empty row and setItems no longer
        // moves the callback.
        this.recyclerView = null;
    }

    /**
     * Sets the reference without registering the list callback.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }


    public interface ItemIdProvider<T> {
        long getItemId(int position, T item);
    }

    public interface ViewHolderCreator {
        RecyclerView.ViewHolder create(ViewDataBinding binding);
    }


    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position,
            List<Object> payloads) {
        // Only rebind-only payloads take the short path; anything else reaches the superclass,
        // which calls the two-argument onBindViewHolder for a full bind.
        if (isRebindPayload(payloads)) {
            ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
            if (binding != null) {
                binding.executePendingBindings();
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Runs on every holder creation but acts only while no layout manager is recorded.
     */
    public void initLayoutManager(final RecyclerView recyclerView) {
        if (this.layoutManager == null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            this.layoutManager = layoutManager;
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                // Replaces any span lookup already set on the grid.
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // 如果当前状态为空面，就横跨gridLayoutManager的所有列，否则就只占用一个
                        if (state == STATE_EMPTY) {
                            // With 3 columns the empty row returns 3 and fills the width; item
                            // rows always take 1 span each.
                            return gridLayoutManager.getSpanCount();
                        }
                        return 1;
                    }
                });
            }
        }
    }

    public interface ItemClickListener<T> {
        void onItemClick(T item, int position);

    }

    public interface ItemLongClickListener<T> {
        boolean onItemLongClick(T item, int position);
    }

    public interface EmptyButtonClickListener {
        //单击空面按钮的回调
        void onEmptyButtonClick();
    }

    //设置item点击的回调,不设置时适配器里判空后不走这个分支
    public WithEmptyviewBindingRecyclerViewAdapter setItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    //item长点击的处理回调
    public WithEmptyviewBindingRecyclerViewAdapter setItemLongClickListener(ItemLongClickListener<T> itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
        return this;
    }

    public WithEmptyviewBindingRecyclerViewAdapter setEmptyButtonClickListener(EmptyButtonClickListener emptyButtonClickListener) {
        // A null listener is ignored, so an existing one cannot be cleared this way.
        if (emptyButtonClickListener != null) {
            this.emptyButtonClickListener = emptyButtonClickListener;
            if (emptyBinding != null) {
                // Rewires the button on an existing empty row so the new listener is used at once.
                emptyBinding.secondTip.setOnClickListener(v -> emptyButtonClickListener.onEmptyButtonClick());
            }
        }
        return this;
    }

    /**
     * 设置空面的二级提示
     *
     * @return 该Adapter
     */
    public WithEmptyviewBindingRecyclerViewAdapter setSecondTip(String tipText) { //不改变按钮背景
        // Stored before the null check so a later inflation shows the same tip.
        secondTipText = tipText;
        if (emptyBinding != null) {
            if (!StringUtils.isEmpty(tipText)) {
                this.secondTipText = tipText;
                emptyBinding.secondTip.setText(tipText);
                emptyBinding.secondTip.setVisibility(View.VISIBLE);
            } else {
                // Null or empty text is stored as an empty string and hides the button.
                this.secondTipText = "";
                emptyBinding.secondTip.setVisibility(View.GONE);
            }

        }
        return this;
    }

    public WithEmptyviewBindingRecyclerViewAdapter setSecondTip(String tipText,int backgroundRes) { //改变按钮背景
        secondTipText = tipText;
        // The background is stored even when the tip is empty, for use on a later inflation.
        secondTipBackgroundRes = backgroundRes;
        if (emptyBinding != null) {
            if (!StringUtils.isEmpty(tipText)) {
                this.secondTipText = tipText;
                emptyBinding.secondTip.setText(tipText);
                emptyBinding.secondTip.setVisibility(View.VISIBLE);
                emptyBinding.secondTip.setTextColor(emptyBinding.secondTip.getContext().getResources().getColor(R.color.white)); //支持为空面下的按钮添加背景色和字体颜色
                emptyBinding.secondTip.setBackgroundResource(backgroundRes);
            } else {
                this.secondTipText = "";
                emptyBinding.secondTip.setVisibility(View.GONE);
            }

        }
        return this;
    }

    public void setItemIdProvider(@Nullable ItemIdProvider<? super T> itemIdProvider) {
        // Stable ids turn on with a provider and off with null; RecyclerView throws if this
        // changes after observers are registered, so set it before attaching.
        if (this.itemIdProvider != itemIdProvider) {
            this.itemIdProvider = itemIdProvider;
            setHasStableIds(itemIdProvider != null);
        }
    }

    /**
     * 设置Item是否启用显示动画
     * @param enabled true启用动画，false禁用动画
     */
    public void setItemAnimationEnabled(boolean enabled) {
        // Only sets the flag; startItemAnimation and updateItemAnimationSwitch read it.
        this.itemAnimationEnabled = enabled;
    }

    /**
     * 启用动画时，为整个列表执行布局动画
     */
    public void updateItemAnimationSwitch() {
        if(!itemAnimationEnabled) {
            return;
        }
        // Uses the RecyclerView held from attach or setRecyclerView.
        runLayoutAnimation(recyclerView);
    }

    /**
     * 启动单个Item的显示动画
     * @param holder ViewHolder对象
     */
    public void startItemAnimation(@NonNull RecyclerView.ViewHolder holder) {
        // 如果未启用动画或正在执行布局动画，则不执行单个Item动画
        if (!itemAnimationEnabled || layoutAnimating || holder.getItemViewType() == emptyLayoutRes) {
            return;
        }
        View itemView = holder.itemView;
        Animation animation = null; //根据LayoutManager类型选择合适的动画
        // Staggered and grid managers get the scale animation and linear gets the translate one;
        // grid is tested before linear because GridLayoutManager extends LinearLayoutManager.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.recyclerview_item_show_scale);
        } else if (layoutManager instanceof GridLayoutManager) {
            animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.recyclerview_item_show_scale);
        } else if (layoutManager instanceof LinearLayoutManager) {
            animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.recyclerview_item_show_translate);
        }

        // Other layout manager types get no animation.
        if(animation != null) {
            itemView.startAnimation(animation);
        }
    }

    /**
     * 为recyclerview设置整个布局动画
     * @param recyclerView
     */
    public void runLayoutAnimation(RecyclerView recyclerView) {
        Animation animation = null;
        // 根据LayoutManager类型选择合适的动画
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            animation = AnimationUtils.loadAnimation(recyclerView.getContext(), R.anim.recyclerview_item_show_scale);
        } else if (layoutManager instanceof GridLayoutManager) {
            animation = AnimationUtils.loadAnimation(recyclerView.getContext(), R.anim.recyclerview_item_show_scale);
        } else if (layoutManager instanceof LinearLayoutManager) {
            // Linear lists use a different resource here than for single rows.
            animation = AnimationUtils.loadAnimation(recyclerView.getContext(), R.anim.recyclerview_item_show);
        }

        if(animation != null) {
            LayoutAnimationController controller = new LayoutAnimationController(animation);
            controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
            // Each child starts 0.2 of the animation's duration after the one before it.
            controller.setDelay(0.2f); // 设置Item动画之间的延迟
            // The controller runs on the RecyclerView's next layout, and the flag set below keeps
            // single-row animations off until it ends.
            recyclerView.setLayoutAnimation(controller);
            // 标记正在执行动画
            layoutAnimating = true;

            // 设置动画结束监听器
            recyclerView.setLayoutAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // 动画开始
                }

                // Clearing the flag lets startItemAnimation run again for later rows.
                @Override
                public void onAnimationEnd(Animation animation) {
                    // 动画结束，清除标记
                    layoutAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // 动画重复
                }
            });
        }
    }
}
