/*
 * Shows one tile per entry of the skin_back resource array, painting each tile with that entry's
 * drawable and marking selectedIndex. Taps on a tile's card pass the position to the
 * OnBackgroundSelectListener. The selection only changes through the constructor or
 * setSelectedIndex, and neither refreshes the rows.
 */
package com.pelrivia.zktimeszlp.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.databinding.ItemXuanTitleBinding;

public class XuanCaiAdapter extends BaseAdapter<ItemXuanTitleBinding> {

    /**
     * Read once in the constructor and indexed by position in bindItem.
     */
    public TypedArray backgrounds=null;

    public Context context;

    public int selectedIndex=-1;

    public XuanCaiAdapter(Context context,int index) {

        super(context);

        this.context=context;

        selectedIndex=index;

        this.backgrounds=context.getResources().obtainTypedArray(R.array.skin_back);

    }

    public XuanCaiAdapter(Context context) {

        super(context);

        this.context=context;

        this.backgrounds=context.getResources().obtainTypedArray(R.array.skin_back);

    }

    @Override

    public int getItemCount() {

        // The count comes from the array, so data is not used for sizing.
        return backgrounds.length();

    }

    @Override

    public void bindItem(BaseViewHolder<ItemXuanTitleBinding> holder, int position) {

        if(selectedIndex==position){

            holder.binding.select.setVisibility(View.VISIBLE);

        }else{

            holder.binding.select.setVisibility(View.GONE);

        }

        // Positions 1, 2 and 9 get color_2 count text; all other positions use white.
        if(position==1||position==2||position==9){

            holder.binding.countTxt.setTextColor(ContextCompat.getColor(context,R.color.color_2));

        }else{

            holder.binding.countTxt.setTextColor(ContextCompat.getColor(context,R.color.white));

        }

        // Each array entry must be a drawable resource; getResourceId falls back to 0 otherwise.
        holder.binding.xuancaiLiner.setBackground(ContextCompat.getDrawable(context,

                backgrounds.getResourceId(position,0)));

        holder.binding.rootCard.setOnClickListener(v -> onBackgroundClick(position,v));

    }

    @Override

    public int getLayoutId() {

        return R.layout.item_xuan_title;

    }

    public void setSelectedIndex(int index){

        this.selectedIndex=index;

    }

    public void setBackgroundSelectListener(OnBackgroundSelectListener listener) {

        this.backgroundSelectListener = listener;

    }

    private void onBackgroundClick(int position,View view) {

        if (backgroundSelectListener != null) {

            backgroundSelectListener.onBackgroundSelected(position);

        }

    }

    /**
     * Null until setBackgroundSelectListener is called, and taps are ignored while it is unset.
     */
    public OnBackgroundSelectListener backgroundSelectListener;

    public interface OnBackgroundSelectListener {

        void onBackgroundSelected(int position);

    }

}
