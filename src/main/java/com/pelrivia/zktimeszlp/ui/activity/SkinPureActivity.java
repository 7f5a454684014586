/*
 * Lists one of two skin sets in a RecyclerView: flag 1 uses SkinPureAdapter, flag 2 uses
 * XuanCaiAdapter, and any other flag sets no adapter and no title text. Both sets share the stored
 * "pureskin" index, and "skinType" records which set it belongs to (1 or 2), so a saved choice is
 * pre-marked only in the set that made it. Picking an item writes both keys and redraws the list
 * with the new selection.
 */
package com.pelrivia.zktimeszlp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.pelrivia.zktimeszlp.BR;
import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.databinding.ActivitySkinBinding;
import com.pelrivia.zktimeszlp.ui.adapter.SkinPureAdapter;
import com.pelrivia.zktimeszlp.ui.adapter.XuanCaiAdapter;

import me.goldze.mvvmhabit.utils.SPUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

public class SkinPureActivity extends BaseActivity {

    public ActivitySkinBinding binding;
    public int skinFlag;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_skin;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        // A missing "flag" gives 0, which matches neither branch in initData, so no adapter is
        // set.
        skinFlag = getIntent().getIntExtra("flag", 0);
    }

    @Override
    public void initData() {
        super.initData();
        binding = DataBindingUtil.bind(super.binding.getRoot());
        // With no item animator, notifyDataSetChanged redraws the list without change animations.
        binding.recyclerView.setItemAnimator(null);


        // -1 means no skin has been saved; skinType 0 means neither set owns the saved index.
        int savedSkinIndex = SPUtils.getInstance().getInt("pureskin", -1);
        int skinType = SPUtils.getInstance().getInt("skinType", 0);

        if (skinFlag == 1) {
            SkinPureAdapter adapter;
            // The saved index is passed only when it belongs to this set. Example: "pureskin" 5
            // with "skinType" 2 opens flag 1 with no item preselected, since 5 refers to the
            // XuanCaiAdapter list.
            if (skinType == 1) {
                adapter = new SkinPureAdapter(SkinPureActivity.this, savedSkinIndex);
            } else {
                adapter = new SkinPureAdapter(SkinPureActivity.this);
            }
            adapter.setColorSelectListener(new SkinPureAdapter.OnColorSelectListener() {
                @Override
                public void onColorSelected(int colorPosition) {
                    // Both keys are written before the redraw, so the choice is kept even if the
                    // screen closes right after.
                    SPUtils.getInstance().put("pureskin", colorPosition);
                    SPUtils.getInstance().put("skinType", 1);
                    adapter.setSelectedIndex(colorPosition);
                    adapter.notifyDataSetChanged();
                }
            });
            binding.recyclerView.setAdapter(adapter);

        } else if (skinFlag == 2) {

            XuanCaiAdapter adapter;
            if (skinType == 2) {
                adapter = new XuanCaiAdapter(SkinPureActivity.this, savedSkinIndex);
            } else {
                adapter = new XuanCaiAdapter(SkinPureActivity.this);
            }

            adapter.setBackgroundSelectListener(new XuanCaiAdapter.OnBackgroundSelectListener() {
                @Override
                public void onBackgroundSelected(int backgroundPosition) {
                    // Writes the same "pureskin" key as the flag 1 branch, tagged with skinType 2,
                    // so the latest pick from either set replaces the other.
                    SPUtils.getInstance().put("pureskin", backgroundPosition);
                    SPUtils.getInstance().put("skinType", 2);
                    adapter.setSelectedIndex(backgroundPosition);
                    adapter.notifyDataSetChanged();
                }
            });
            binding.recyclerView.setAdapter(adapter);

        }
    }

    public void initTitle(TextView textView) {
        // Titles are set only for flags 1 and 2; any other flag keeps what super.initTitle wrote.
        super.initTitle(textView);
        if (skinFlag == 1) {
            textView.setText("纯色皮肤");
        } else if (skinFlag == 2) {
            textView.setText("炫彩皮肤");
        }
    }
}
