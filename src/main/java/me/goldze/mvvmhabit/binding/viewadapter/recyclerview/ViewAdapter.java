package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding adapters for RecyclerView.
 */
public class ViewAdapter {

    /**
     * Item spacing: each item gets half of {@code space} px on every side, so neighbours end up
     * {@code space} apart, and the list's padding grows by {@code edge} px; a non-null
     * {@code decoration} is added instead of the spacing.
     */
    public static void setItemSpacing(RecyclerView recyclerView, int space, int edge, RecyclerView.ItemDecoration decoration) {
        if (decoration == null) {
            final int half = space / 2;
            decoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.set(half, half, half, half);
                }
            };
        }
        recyclerView.addItemDecoration(decoration);
        recyclerView.setPadding(recyclerView.getPaddingLeft() + edge, recyclerView.getPaddingTop() + edge,
                recyclerView.getPaddingRight() + edge, recyclerView.getPaddingBottom() + edge);
    }
}
