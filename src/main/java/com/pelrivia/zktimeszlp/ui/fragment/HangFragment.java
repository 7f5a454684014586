package com.pelrivia.zktimeszlp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.pelrivia.zktimeszlp.BaseApp;
import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.databinding.FragmentHangBinding;
import com.pelrivia.zktimeszlp.viewmodel.HangViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * Quotation page: a tab strip over a pager whose tabs HangViewModel loads from the backend.
 */
public class HangFragment extends BaseFragment<FragmentHangBinding, HangViewModel> {

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_hang;
    }

    @Override
    public void initView() {
        super.initView();
        // Top spacer matches the status bar height.
        binding.placeHolder.getLayoutParams().height = BaseApp.statusBarHeight;
        viewModel.bindTabs(binding);
    }
}
