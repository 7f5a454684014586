/*
 * A list page that shows a caption taken from its arguments and asks HangBaoListViewModel to load
 * entries for the given type. It passes the binding along, so the view model fills the list views
 * directly.
 */
package com.pelrivia.zktimeszlp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.pelrivia.zktimeszlp.BR;
import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.databinding.ItemHangBaoListBinding;
import com.pelrivia.zktimeszlp.viewmodel.HangBaoListViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class HangBaoListFragment extends BaseFragment<ItemHangBaoListBinding, HangBaoListViewModel> {


    @Override
    public void initView() {
        super.initView();
        // getArguments must be non-null, or the next line throws NullPointerException. Missing
        // keys fall back to empty strings, so an absent type is sent as "".
        Bundle bundle = getArguments();

        String type = bundle.getString("type", "");
        String content = bundle.getString("content", "");

        binding.baolistTxt.setText(content);
        viewModel.loadHangBaoList(binding, type);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.item_hang_bao_list;
    }

}
