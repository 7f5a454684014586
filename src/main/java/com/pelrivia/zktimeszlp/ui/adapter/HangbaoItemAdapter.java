/*
 * Binds one entry per row: the title and current price as text, plus a colored, signed difference
 * between price and current price that is hidden when the price is zero.
 */
package com.pelrivia.zktimeszlp.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.bean.HangBaoListBean;
import com.pelrivia.zktimeszlp.databinding.ItemHangbaoListItemBinding;

public class HangbaoItemAdapter extends BaseAdapter<ItemHangbaoListItemBinding>{
    public Context context;

    public HangbaoItemAdapter(Context context) {
        super(context);
        this.context=context;
    }

    /**
     * context.getColor requires API 23, which is what the annotation declares.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void bindItem(@NonNull BaseViewHolder<ItemHangbaoListItemBinding> holder, int position) {

        HangBaoListBean. DataDTO hangData=  (HangBaoListBean.DataDTO)data.get(position);

        holder.binding.thirdText.setText(hangData.getTitle());

        holder.binding.secondText.setText(hangData.getCurrentprice()+"");



        // A price of 0 hides the difference, whatever the current price is.
        if(hangData.getPrice()==0){

            holder.binding.firstText.setVisibility(View.GONE);

        }else{

            holder.binding.firstText.setVisibility(View.VISIBLE );

            // Example: price 10 and current 12 give -2, shown as a plus sign and 2 in color_3.
            // Price 12 and current 10 give 2, shown with a minus sign in text_green. Equal prices
            // fall into the else branch, showing a minus sign and 0.
            if(hangData.getPrice()-hangData.getCurrentprice()<0){

                holder.binding.firstText.setTextColor(context.getColor(R.color.color_3));

                holder.binding.firstText.setText("+"+Math.abs(hangData.getPrice()-hangData.getCurrentprice()));

            }else{

                holder.binding.firstText.setTextColor(context.getColor(R.color.text_green));

                holder.binding.firstText.setText("-"+(hangData.getPrice()-hangData.getCurrentprice()));

            }

        }



    }

    @Override

    public int getLayoutId() {

        return R.layout.item_hangbao_list_item;

    }
}
