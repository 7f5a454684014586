/*
 * Shows a fixed palette read from the skin_color and skin_title resource arrays: one row per
 * title, each a colored card with its title and a check mark on the selected index. The row count
 * comes from the title array, not from data. Taps on the card or the title report the row position
 * to the OnColorSelectListener, and the adapter itself does not change selectedIndex on a tap.
 */
package com.pelrivia.zktimeszlp.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.databinding.ItemSkinTitleBinding;

public class SkinPureAdapter extends BaseAdapter<ItemSkinTitleBinding> {
    public OnColorSelectListener colorSelectListener;
    public int[] colors=null;
    public String[] titles=null;
    /**
     * -1 matches no row, so no check mark is shown.
     */
    public int selectedIndex=-1;
    public Context context;

    public SkinPureAdapter(Context context) {

        super(context);

        this.context=context;

        this.colors=context.getResources().getIntArray(R.array.skin_color);

        this.titles=context.getResources().getStringArray(R.array.skin_title);

    }

    public SkinPureAdapter(Context context,int selectIndex) {

        super(context);

        this.context=context;

        this.selectedIndex=selectIndex;

        this.colors=context.getResources().getIntArray(R.array.skin_color);

        this.titles=context.getResources().getStringArray(R.array.skin_title);

    }



    @Override

    public int getItemCount() {

        // colors must hold at least as many entries as titles, since bindItem indexes both arrays
        // by position.
        return titles.length;

    }

    @Override

    public void bindItem(BaseViewHolder<ItemSkinTitleBinding> holder, int position) {

        // Row 0 uses black count text; all other rows use white.
        if(position==0){

            holder.binding.countTxt.setTextColor(ContextCompat.getColor(context,R.color.text_black));

        }else{

            holder.binding.countTxt.setTextColor(ContextCompat.getColor(context,R.color.white));

        }

        if(selectedIndex==position){

            holder.binding.select.setVisibility(View.VISIBLE);

        }else{

            holder.binding.select.setVisibility(View.GONE);

        }

        holder.binding.windowCard.setCardBackgroundColor(colors[position]);

        holder.binding.bottomTitle.setText(titles[position]);

        // Both listeners forward the same position, so card and title taps are handled the same
        // way.
        holder.binding.windowCard.setOnClickListener(v -> onColorClick(position,v));

        holder.binding.bottomTitle.setOnClickListener(v -> onTitleClick(position,v));

    }

    @Override

    public int getLayoutId() {

        return R.layout.item_skin_title;

    }

    /**
     * Does not refresh the rows; a notify call is needed for the check mark to move.
     */
    public void setSelectedIndex(int index){

        this.selectedIndex=index;

    }

    private void onColorClick(int position, View v){

        if (colorSelectListener != null) {

            colorSelectListener.onColorSelected(position);

        }

    }

    private void onTitleClick(int position, View v){

        if (colorSelectListener != null) {

            colorSelectListener.onColorSelected(position);

        }

    }

    public void setColorSelectListener(OnColorSelectListener listener) {

        this.colorSelectListener = listener;

    }



    public interface OnColorSelectListener {

        void onColorSelected(int position);

    }

}
