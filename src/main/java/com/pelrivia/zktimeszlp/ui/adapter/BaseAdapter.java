/*
 * Abstract RecyclerView adapter that holds a raw list of rows, inflates each row through data
 * binding, and swaps in a single placeholder row from the empty_view layout whenever the list is
 * null or empty. The placeholder decision is cached in emptyState, and only updateEmptyState
 * changes it, so list changes made without notifyDataChanged or notifyItemChangedAt leave it
 * stale. Subclasses supply the row layout and bindItem, and this class wires click, long-click and
 * selection handling around that call. The first onCreateViewHolder records the parent list and
 * its LayoutManager, which later drive span sizes and the scale or slide-in animations.
 */
package com.pelrivia.zktimeszlp.ui.adapter;

import app.ads.util.SingleClickListener;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.databinding.EmptyViewBinding;

import me.goldze.mvvmhabit.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T extends ViewDataBinding> extends RecyclerView.Adapter {

    /**
     * Integer.MIN_VALUE keeps the placeholder's view type apart from the 0 that ordinary rows get
     * from the default getItemViewType.
     */
    public final static int EMPTY_VIEW_TYPE = Integer.MIN_VALUE;//空数据默认
    /**
     * Either 0 or EMPTY_VIEW_TYPE. It starts at 0, so a new adapter reports zero rows rather than
     * the placeholder until notifyDataChanged first runs.
     */
    public int emptyState = 0;//空数据
    /**
     * setData stores the caller's list object itself, so later changes the caller makes to that
     * list show up here once the adapter is notified.
     */
    public List data;
    public Context context;
    public String emptyText = "暂无数据下拉刷新";//默认文案
    /**
     * When false, the placeholder is still counted as a row, but its root view is set to GONE.
     */
    public boolean emptyVisible = true;//默认展示
    public String emptyHint = "";//空数据提示
    public boolean emptyImageVisible = true;//空页面图标
    /**
     * Gates selectItem. While this is false, clicks do not change selectedPosition.
     */
    public boolean animateItems = false;
    public int selectedPosition = 0;
    /**
     * Starts at 0, so the first selectItem call also refreshes row 0.
     */
    public int lastSelectedPosition = 0;
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;
    public int emptyHintColor;
    public int emptyTextColor;
    /**
     * Turns on both the per-row animation in playItemAnimation and replayLayoutAnimation.
     * playLayoutAnimation itself does not check it.
     */
    public boolean animationEnabled = false;//默认无动画
    public boolean animationPlayed = false;
    /**
     * Set to the parent passed into onCreateViewHolder, and null until the first holder is
     * created.
     */
    public ViewGroup recyclerView;
    /**
     * Binding of the row most recently clicked. It is set just before the click listener runs so
     * the listener can read it.
     */
    public ViewDataBinding currentBinding;
    /**
     * When true, the placeholder's message is drawn white on a red shape background on its next
     * bind.
     */
    public boolean hasError;
    /**
     * True while a layout animation started by playLayoutAnimation runs. It suppresses the per-row
     * animation so rows do not animate twice.
     */
    private boolean layoutAnimating = false;
    /**
     * Cached from the first parent seen, so later LayoutManager changes on the list are not picked
     * up.
     */
    private RecyclerView.LayoutManager layoutManager;
    private String emptyTitle;
    private Drawable emptyIcon;

    /**
     * Empty title and hint colors default to text_grey until the setters override them.
     */
    public BaseAdapter(Context context) {
        this.context = context;
        data = new ArrayList();
        this.emptyTextColor = context.getResources().getColor(R.color.text_grey);
        this.emptyHintColor = context.getResources().getColor(R.color.text_grey);
    }

    /**
     * Called only for data rows, after the click listeners are attached. The position indexes
     * data.
     */
    public abstract void bindItem(@NonNull BaseViewHolder<T> holder, int position);

    public abstract int getLayoutId();

    /**
     * Does nothing without a listener, and currentBinding then keeps its previous value.
     */
    private void dispatchItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        if (onItemClickListener != null) {
            currentBinding = ((BaseViewHolder<T>) holder).binding;
            onItemClickListener.onItemClick(data, position);
        }
    }

    /**
     * null counts as empty, so setData(null) yields one placeholder row rather than zero rows.
     */
    private void updateEmptyState() {

        if (data == null || data.isEmpty()) {
            this.emptyState = EMPTY_VIEW_TYPE;
        } else {
            this.emptyState = 0;
        }
    }

    private void playItemAnimation(@NonNull RecyclerView.ViewHolder holder) {
        if (!animationEnabled || layoutAnimating || holder.getItemViewType() == EMPTY_VIEW_TYPE) {
            return;
        }
        View view = holder.itemView;
        Animation anim = null;
        // GridLayoutManager extends LinearLayoutManager, so the grid test must come before the
        // linear one or grids would get the translate animation. With no cached manager, no
        // animation plays.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.recyclerview_item_show_scale);
        } else if (layoutManager instanceof GridLayoutManager)
            anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.recyclerview_item_show_scale);
        else if (layoutManager instanceof LinearLayoutManager)
            anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.recyclerview_item_show_translate);

        if (anim != null)
            view.startAnimation(anim);
    }

    /**
     * Recomputes emptyState before notifyDataSetChanged so the counts and view types RecyclerView
     * reads next match the list.
     */
    public void notifyDataChanged() {
        updateEmptyState();
        this.notifyDataSetChanged();

    }

    /**
     * Recomputes emptyState but announces only this one row as changed.
     */
    public void notifyItemChangedAt(int position) {
        updateEmptyState();
        this.notifyItemChanged(position);
    }

    public void removeAt(int position) {
        if (data == null) {
            return;
        }
        // List.remove(int) removes by index, and an out-of-range position throws from the list.
        data.remove(position);
        notifyDataChanged();

    }

    public void removeItem(final Object data) {
        if (this.data == null) return;
        // The Object parameter makes this List.remove(Object), which removes the first equal
        // element. An Integer argument is matched by value, not used as an index.
        this.data.remove(data);
        notifyDataChanged();
    }

    public void setData(List data) {
        this.data = data;
        notifyDataChanged();

    }

    public BaseAdapter setEmptyTitle(String title) {
        this.emptyTitle = title;
        return this;
    }

    public BaseAdapter setEmptyTextColor(@ColorInt int color) {
        this.emptyTextColor = color;
        return this;
    }

    public BaseAdapter setEmptyHint(String emptyHint) {
        this.emptyHint = emptyHint;
        return this;
    }

    public void setEmptyIcon(Drawable icon) {
        this.emptyIcon = icon;
    }

    /**
     * Like the other empty-state setters, this does not refresh. The text appears on the
     * placeholder's next bind, and a null or empty value leaves the binding's previous title.
     */
    public BaseAdapter setEmptyText(String text) {
        this.emptyText = text;
        return this;
    }

    /**
     * Works only after onCreateViewHolder has cached the LayoutManager. With none cached, no
     * animation is set and layoutAnimating stays false.
     */
    public void playLayoutAnimation(RecyclerView recyclerView) {
        Animation anim = null;
        if (layoutManager instanceof StaggeredGridLayoutManager)
            anim = AnimationUtils.loadAnimation(recyclerView.getContext(), R.anim.recyclerview_item_show_scale);
        else if (layoutManager instanceof GridLayoutManager)
            anim = AnimationUtils.loadAnimation(recyclerView.getContext(), R.anim.recyclerview_item_show_scale);
        else if (layoutManager instanceof LinearLayoutManager)
            anim = AnimationUtils.loadAnimation(recyclerView.getContext(), R.anim.recyclerview_item_show);

        if (anim != null) {
            LayoutAnimationController layoutAnim = new LayoutAnimationController(anim);
            layoutAnim.setOrder(LayoutAnimationController.ORDER_NORMAL);
            // Each child starts 0.2 of the animation's duration after the one before, in adapter
            // order.
            layoutAnim.setDelay(0.2f);
            recyclerView.setLayoutAnimation(layoutAnim);
            layoutAnimating = true;
            recyclerView.setLayoutAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Re-enables per-row animations once the whole layout animation has finished.
                    layoutAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * Example: after selecting 1, selecting 3 refreshes rows 3 and 1 and leaves
     * lastSelectedPosition at 3. The > -1 check skips a negative previous index.
     */
    public void selectItem(int position) {
        if (!animateItems) return;
        selectedPosition = position;
        notifyItemChanged(position);
        if (lastSelectedPosition > -1)
            notifyItemChanged(lastSelectedPosition);
        lastSelectedPosition = position;
    }

    public void setHasError(boolean error) {
        this.hasError = error;
    }

    public BaseAdapter setEmptyImageVisible(boolean emptyImageVisible) {
        this.emptyImageVisible = emptyImageVisible;
        return this;
    }

    public void replayLayoutAnimation() {
        // Needs animations enabled, real rows to show, and a recorded parent that is a
        // RecyclerView.
        if (!animationEnabled || emptyState == EMPTY_VIEW_TYPE || !(recyclerView instanceof RecyclerView))
            return;
        playLayoutAnimation((RecyclerView) recyclerView);
    }

    @Override
    public int getItemCount() {
        // The placeholder counts as the single row even when emptyVisible hides it.
        if (emptyState == EMPTY_VIEW_TYPE) {
            return 1;
        }
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (emptyState == EMPTY_VIEW_TYPE) {

            return EMPTY_VIEW_TYPE;
        }
        return super.getItemViewType(position);
    }

    public void addAllAndRefresh(final List data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        // Null or empty input still leaves a non-null list but triggers no refresh.
        if (data == null || data.isEmpty()) {
            return;
        }
        this.data.addAll(data);
        notifyDataChanged();

    }

    /**
     * Reports the added rows as an insert, e.g. with 3 existing items and 2 added, an insert at 3
     * of 2 rows. While the empty row shows, the whole list is refreshed instead.
     */
    public void addAllWithInsertAnimation(final List data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        if (data == null || data.isEmpty()) {
            return;
        }

        int startPosition = 0;
        if (!this.data.isEmpty()) {
            startPosition = this.data.size();
        }
        this.data.addAll(data);
        // This reads emptyState from before the add. In the placeholder case, notifyDataChanged
        // also clears it.
        if (emptyState == EMPTY_VIEW_TYPE) {
            notifyDataChanged();
        } else {
            notifyItemRangeInserted(startPosition, data.size());
        }

    }

    public void addItem(final Object data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.add(data);
        notifyDataChanged();

    }

    public void clearData() {
        if (this.data == null) {
            return;
        }
        // Empties the same list object, so a list passed to setData is cleared too.
        this.data.clear();
        notifyDataChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW_TYPE) {
            // The placeholder holder was inflated from empty_view, so its binding is an
            // EmptyViewBinding.
            BaseViewHolder<EmptyViewBinding> baseHolder = (BaseViewHolder<EmptyViewBinding>) holder;
            baseHolder.binding.titleView.setTextColor(emptyTextColor);
            baseHolder.binding.messageView.setTextColor(emptyHintColor);
            if (!StringUtils.isEmpty(emptyText)) {
                baseHolder.binding.setTitle(emptyText);
            }
            if (emptyImageVisible) {
                if (emptyIcon != null) {
                    baseHolder.binding.emptyImage.setImageDrawable(emptyIcon);
                }
                baseHolder.binding.emptyImage.setVisibility(View.VISIBLE);
            } else {
                baseHolder.binding.emptyImage.setVisibility(View.GONE);
            }
            baseHolder.binding.getRoot().setVisibility(emptyVisible ? View.VISIBLE : View.GONE);
            if (hasError) {
                baseHolder.binding.messageView.setHintTextColor(Color.WHITE);
                baseHolder.binding.messageView.setTextColor(Color.WHITE);
                baseHolder.binding.messageView.setBackgroundResource(R.drawable.shape_red_solid_radius_bg);
            } else {
                baseHolder.binding.messageView.setTextColor(Color.parseColor("#ff333333"));
                baseHolder.binding.messageView.setBackgroundResource(0);
            }
            // A null or empty hint keeps whatever message the binding last held.
            if (!StringUtils.isEmpty(emptyHint)) {
                baseHolder.binding.setMessage(emptyHint);
            }
            // A long press on the placeholder always returns true, consuming the event even
            // without a listener. The position passed is 0.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(data, position);
                    }
                    return true;
                }
            });
            holder.itemView.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (onItemClickListener != null) {
                        currentBinding = baseHolder.binding;
                        if (holder.getItemViewType() == EMPTY_VIEW_TYPE) {
                            onItemClickListener.onEmptyClick();
                        }
                    }
                }
            });

            return;
        }

        // Listeners capture the bind-time position. The mutators in this class that shift rows
        // rebind through notifyDataSetChanged, and inserts only append, so the captured value
        // stays current.
        holder.itemView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                selectItem(position);
                // Selection is updated before the listener runs, so the listener already sees the
                // new selectedPosition.
                dispatchItemClick(v, holder, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onItemLongClick(data, position);
            }
            // Unlike the placeholder, a data row consumes the long press only when a listener is
            // set.
            return onItemLongClickListener != null;
        });

        bindItem((BaseViewHolder<T>) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast below assumes the adapter is attached to a RecyclerView.
        recyclerView = parent;
        setupSpanSizeLookup((RecyclerView) parent);
        if (viewType == EMPTY_VIEW_TYPE) {
            return createViewHolder(R.layout.empty_view, parent);
        } else {
            return createViewHolder(getLayoutId(), parent);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            // In a staggered grid, the placeholder spans all columns and data rows get the
            // full-span flag cleared.
            lp.setFullSpan(emptyState == EMPTY_VIEW_TYPE);
        }
        // Staggered grids get no per-row animation here.
        if (!(layoutManager instanceof StaggeredGridLayoutManager))
            playItemAnimation(holder);
    }

    public List getData() {
        return this.data;
    }

    public Drawable getEmptyIcon() {
        return this.emptyIcon;
    }

    /**
     * Returns null for a null or empty list. Otherwise List.get throws for an out-of-range
     * position.
     */
    public Object getItem(int position) {
        if (data != null && !data.isEmpty()) {
            return this.data.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes when rows before it are removed.
        return position;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        onItemClickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        onItemLongClickListener = longClickListener;
    }

    public BaseViewHolder createViewHolder(int layoutId, @Nullable ViewGroup parent) {
        return new BaseViewHolder(inflateBinding(layoutId, parent));
    }

    public LayoutInflater getInflater() {
        return LayoutInflater.from(context);
    }

    public ViewDataBinding inflateBinding(int layoutId, @Nullable ViewGroup parent) {
        return DataBindingUtil.inflate(getInflater(), layoutId, parent, useDataBindingInflate());
    }

    public boolean isSelected(int position) {
        return this.selectedPosition == position;
    }

    public boolean hasErrorState() {
        return this.hasError;
    }

    /**
     * False keeps the row unattached at inflation. RecyclerView adds item views to itself and
     * rejects views that already have a parent.
     */
    public boolean useDataBindingInflate() {
        return false;
    }

    private void setupSpanSizeLookup(RecyclerView parent) {
        // Runs once per adapter. The first call caches the LayoutManager, and every later call
        // returns early.
        if (layoutManager != null) return;
        layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            // the empty view takes the whole row
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Read at layout time. For example, with 3 spans the placeholder takes 3 and
                    // each data row takes 1.
                    return emptyState == EMPTY_VIEW_TYPE ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    private Animator[] createScaleAnimators(View target) {
        return new Animator[]{
                ObjectAnimator.ofFloat(target, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(target, "scaleY", 0f, 1f)
        };
    }

    /**
     * onEmptyClick fires for taps on the placeholder row, and onItemClick fires only for data
     * rows.
     */
    public interface OnItemClickListener {
        void onItemClick(List data, int position);

        void onEmptyClick();
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(List data, int position);
    }
}
