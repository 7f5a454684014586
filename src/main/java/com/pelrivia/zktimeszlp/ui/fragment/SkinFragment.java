/*
 * Skin tab that sizes a placeholder to the status bar and opens SkinPureActivity from two rows,
 * passing an int extra "flag": 2 from the full-colour row and 1 from the solid-colour row.
 * onResume adds nothing beyond the base class.
 */
package com.pelrivia.zktimeszlp.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.pelrivia.zktimeszlp.BaseApp;
import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.databinding.FragmentSkinBinding;
import com.pelrivia.zktimeszlp.ui.activity.SkinPureActivity;

import me.goldze.mvvmhabit.base.BaseFragment;

public class SkinFragment extends BaseFragment {


    public FragmentSkinBinding binding;


    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_skin;
    }

    @Override
    public void onResume() {
        super.onResume();


    }


    private void onFullColorClick(View view) {

        // The only difference between the two rows is this flag value, so 2 here and 1 below must
        // stay distinct.
        startActivity(new Intent(getActivity(), SkinPureActivity.class).putExtra("flag", 2));

    }

    private void onSolidColorClick(View view) {
        startActivity(new Intent(getActivity(), SkinPureActivity.class).putExtra("flag", 1));
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initView() {
        super.initView();
        // Rebinds the root that the base class inflated, typed as FragmentSkinBinding, so the
        // named views are reachable. The base field is untyped because the class is raw.
        binding = DataBindingUtil.bind(super.binding.getRoot());
        // Sizes the placeholder to the status bar height so the rows start below it.
        binding.placeHolder.getLayoutParams().height = BaseApp.statusBarHeight;
        binding.fulColor.setOnClickListener(v -> onFullColorClick(v));
        binding.solidColor.setOnClickListener(v -> onSolidColorClick(v));


    }
}
