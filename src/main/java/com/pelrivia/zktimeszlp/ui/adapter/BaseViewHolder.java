/*
 * Row holder that keeps the inflated data binding and hands its root view to RecyclerView. The
 * binding is stored through an unchecked cast to T.
 */
package com.pelrivia.zktimeszlp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public T binding;

    public BaseViewHolder(@NonNull ViewDataBinding itemView) {
        super(itemView.getRoot());
        binding = (T)itemView;
    }
}
