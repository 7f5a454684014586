/*
 * Tools tab that sizes a placeholder to the status bar height and maps three rows to activities.
 * jdRela and jdPlusRela both open JingDongPlusActivity, and erweiRela opens QRCodeActivity, each
 * through the base fragment's startActivity(Class) helper.
 */
package com.pelrivia.zktimeszlp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pelrivia.zktimeszlp.BaseApp;
import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.databinding.FragmentToolBinding;
import com.pelrivia.zktimeszlp.ui.activity.JingDongPlusActivity;
import com.pelrivia.zktimeszlp.ui.activity.QRCodeActivity;

import me.goldze.mvvmhabit.base.BaseFragment;

public class ToolFragment extends BaseFragment {

    public FragmentToolBinding binding;


    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tool;
    }

    @Override
    public void initView() {
        super.initView();
        // Rebinds the root that the base class inflated, typed as FragmentToolBinding, so the row
        // views are reachable. The base field is untyped because the class is raw.
        binding = DataBindingUtil.bind(super.binding.getRoot());
        binding.placeHolder.getLayoutParams().height = BaseApp.statusBarHeight;
        binding.jdRela.setOnClickListener(v -> onJingDongClick(v));
        binding.jdPlusRela.setOnClickListener(v -> onJingDongPlusClick(v));
        binding.erweiRela.setOnClickListener(v -> onQrCodeClick(v));
    }

    private void onJingDongClick(View view) {
        // This row opens the same activity as onJingDongPlusClick, so the two rows differ only in
        // their layout views.
        startActivity(JingDongPlusActivity.class);
    }

    private void onJingDongPlusClick(View view) {
        startActivity(JingDongPlusActivity.class);
    }

    private void onQrCodeClick(View view) {
        startActivity(QRCodeActivity.class);
    }
}
