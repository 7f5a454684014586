/*
 * Screen that shows the activity_jing_dong_plus layout on a grey background; it reads no intent
 * extras, and initTitle sets a fixed title text.
 */
package com.pelrivia.zktimeszlp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.pelrivia.zktimeszlp.R;

import me.goldze.mvvmhabit.base.BaseActivity;

public class JingDongPlusActivity extends BaseActivity {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_jing_dong_plus;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.bg_grey;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    public void initTitle(TextView textView) {
        textView.setText("JD-PLUS综合分查询");
    }
}
