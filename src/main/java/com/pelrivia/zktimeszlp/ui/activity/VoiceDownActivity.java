/*
 * Lets the user pick one of four timer sounds, preview it, and toggle two flags, each saved to
 * SpHelper as soon as it changes. The sound choice is kept in "voiceFlag" (1 to 4, default 3) and
 * mirrored in selectedVoice. The four sound views show it through their selected state, with
 * exactly one selected for values 1 to 4. The preview button plays the raw sound that matches the
 * current selectedVoice.
 */
package com.pelrivia.zktimeszlp.ui.activity;

import app.core.lib.util.SoundUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.pelrivia.zktimeszlp.BR;
import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.databinding.ActivityVoiceDownBinding;

import data.local.store.prefs.SpHelper;

import me.goldze.mvvmhabit.base.BaseActivity;

public class VoiceDownActivity extends BaseActivity {
    public ActivityVoiceDownBinding voiceBinding;
    public int selectedVoice = 0;

    @Override
    public void initData() {
        super.initData();
        // The base class is used without type arguments, so binding is untyped; binding its root
        // again gives the typed view fields.
        voiceBinding = DataBindingUtil.bind(binding.getRoot());
        selectedVoice = SpHelper.getInstance().getInt("voiceFlag", 3);
        // Views map to numbers as voiceA 1, voiceB 2, voiceC 3 and voiceD 4, whatever the listener
        // order.
        voiceBinding.voiceB.setOnClickListener(this::selectVoice2);
        voiceBinding.voiceA.setOnClickListener(this::selectVoice1);
        voiceBinding.voiceC.setOnClickListener(this::selectVoice3);
        voiceBinding.voiceD.setOnClickListener(this::selectVoice4);
        voiceBinding.voiceShi.setOnClickListener(this::playSelectedVoice);
        // These listeners are attached before the saved states are restored below, so restoring a
        // switch to true also writes true back under the same key.
        voiceBinding.threeButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SpHelper.getInstance().putBoolean("endthree", isChecked);
        });
        voiceBinding.remindButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SpHelper.getInstance().putBoolean("remind", isChecked);
        });
        if (SpHelper.getInstance().getBoolean("endthree"))
            voiceBinding.threeButton.setChecked(true);
        if (SpHelper.getInstance().getBoolean("remind"))
            voiceBinding.remindButton.setChecked(true);
        // A stored value outside 1 to 4 leaves all four views unselected.
        if (selectedVoice == 1) {
            voiceBinding.voiceB.setSelected(false);
            voiceBinding.voiceA.setSelected(true);
            voiceBinding.voiceC.setSelected(false);
            voiceBinding.voiceD.setSelected(false);
        } else if (selectedVoice == 2) {
            voiceBinding.voiceB.setSelected(true);
            voiceBinding.voiceA.setSelected(false);
            voiceBinding.voiceC.setSelected(false);
            voiceBinding.voiceD.setSelected(false);
        } else if (selectedVoice == 3) {
            voiceBinding.voiceB.setSelected(false);
            voiceBinding.voiceA.setSelected(false);
            voiceBinding.voiceC.setSelected(true);
            voiceBinding.voiceD.setSelected(false);
        } else if (selectedVoice == 4) {
            voiceBinding.voiceB.setSelected(false);
            voiceBinding.voiceA.setSelected(false);
            voiceBinding.voiceC.setSelected(false);
            voiceBinding.voiceD.setSelected(true);
        }
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initTitle(TextView title) {
        super.initTitle(title);
        title.setText("音律计时");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_voice_down;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Each selectVoiceN selects its own view, clears the other three, and stores N in both
     * selectedVoice and "voiceFlag", keeping the field, the views and the prefs in step.
     */
    private void selectVoice1(View view) {
        voiceBinding.voiceB.setSelected(false);
        voiceBinding.voiceA.setSelected(true);
        voiceBinding.voiceC.setSelected(false);
        voiceBinding.voiceD.setSelected(false);
        selectedVoice = 1;
        SpHelper.getInstance().putInt("voiceFlag", 1);
    }

    private void selectVoice2(View view) {
        voiceBinding.voiceB.setSelected(true);
        voiceBinding.voiceA.setSelected(false);
        voiceBinding.voiceC.setSelected(false);
        voiceBinding.voiceD.setSelected(false);
        selectedVoice = 2;
        SpHelper.getInstance().putInt("voiceFlag", 2);
    }

    private void selectVoice3(View view) {
        voiceBinding.voiceB.setSelected(false);
        voiceBinding.voiceA.setSelected(false);
        voiceBinding.voiceC.setSelected(true);
        voiceBinding.voiceD.setSelected(false);
        selectedVoice = 3;
        SpHelper.getInstance().putInt("voiceFlag", 3);
    }

    private void selectVoice4(View view) {
        voiceBinding.voiceB.setSelected(false);
        voiceBinding.voiceA.setSelected(false);
        voiceBinding.voiceC.setSelected(false);
        voiceBinding.voiceD.setSelected(true);
        selectedVoice = 4;
        SpHelper.getInstance().putInt("voiceFlag", 4);
    }

    /**
     * Values 1 to 4 play yinxiao0 to yinxiao3 in order; any other value plays nothing.
     */
    private void playSelectedVoice(View view) {
        if (selectedVoice == 1)
            SoundUtils.playSound(this, R.raw.yinxiao0);
        else if (selectedVoice == 2)
            SoundUtils.playSound(this, R.raw.yinxiao1);
        else if (selectedVoice == 3)
            SoundUtils.playSound(this, R.raw.yinxiao2);
        else if (selectedVoice == 4)
            SoundUtils.playSound(this, R.raw.yinxiao3);
    }
}
