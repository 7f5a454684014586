/*
 * Binds each group row by setting its title and giving its inner list a new HangbaoItemAdapter
 * holding that group's entries.
 */
package com.pelrivia.zktimeszlp.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.bean.HangBaoListBean;
import com.pelrivia.zktimeszlp.databinding.ItemHangBaoBinding;

public class HangBaoListAdapter extends BaseAdapter<ItemHangBaoBinding> {

    public Context context;
    public HangbaoItemAdapter itemAdapter;

    public HangBaoListAdapter(Context context) {

        super(context);

        this.context = context;

    }

    @Override

    public void bindItem(@NonNull BaseViewHolder<ItemHangBaoBinding> holder, final int position) {

        // Rows must be HangBaoListBean objects; the cast throws for anything else.
        HangBaoListBean hangData = (HangBaoListBean) data.get(position);

        holder.binding.baolistTitle.setText(hangData.getTitle());

        // A new inner adapter is made on every bind. itemAdapter only keeps the one from the most
        // recently bound row.
        itemAdapter = new HangbaoItemAdapter(context);

        itemAdapter.setData(hangData.getData());

        holder.binding.hangBaoList.setAdapter(itemAdapter);

    }

    @Override

    public int getLayoutId() {

        return R.layout.item_hang_bao;

    }

}
