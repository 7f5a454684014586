/*
 * Plays short sounds. initData binds the layout again and passes six click handlers to it through
 * setOnclck1 to setOnclck6. Each handler plays one raw resource through SoundUtils.playSound, with
 * this activity as context.
 */
package com.pelrivia.zktimeszlp.ui.activity;

import app.core.lib.util.SoundUtils;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelrivia.zktimeszlp.BR;
import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.databinding.ActivitySkinFulBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

public class SkinFulActivity extends BaseActivity {

    public ActivitySkinFulBinding binding;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_skin_ful;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // 通过DataBindingUtil绑定布局到Activity
        binding = DataBindingUtil.bind(super.binding.getRoot());
        // The handlers map in order to y1, y2, y3, y57, y58 and y59, and each ignores the clicked
        // view.
        binding.setOnclck1(v -> playSound1(v));
        binding.setOnclck2(v -> playSound2(v));
        binding.setOnclck3(v -> playSound3(v));
        binding.setOnclck4(v -> playSound4(v));
        binding.setOnclck5(v -> playSound5(v));
        binding.setOnclck6(v -> playSound6(v));
    }

    private void playSound1(View v) {
        SoundUtils.playSound(this, R.raw.y1);
    }

    private void playSound2(View v) {
        SoundUtils.playSound(this, R.raw.y2);
    }

    private void playSound3(View v) {
        SoundUtils.playSound(this, R.raw.y3);
    }

    private void playSound4(View v) {
        // Handler 4 plays y57; the resource numbers do not follow the handler numbers.
        SoundUtils.playSound(this, R.raw.y57);
    }

    private void playSound5(View v) {
        SoundUtils.playSound(this, R.raw.y58);
    }

    private void playSound6(View v) {
        SoundUtils.playSound(this, R.raw.y59);
    }


}
