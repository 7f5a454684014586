/*
 * Settings tab that shows the app version and wires its rows to web pages, a praise dialog, store
 * links and a chat-group QR code. A config request through HangBaoManager decides whether a block
 * of four views is visible and supplies the group label and id. The id is kept in qqGroup and read
 * later by onQqClick. The "press" preference links the praise flow to the banner text: confirming
 * the dialog stores 1, and initView shows the fixed banner text whenever it reads 1.
 */
package com.pelrivia.zktimeszlp.ui.fragment;

import app.net.repo.HangBaoManager;
import app.ads.util.CommonUtils;
import app.channel.core.util.config.ChannelFlags;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.pelrivia.zktimeszlp.BaseApp;
import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.bean.QueryPraiseBean;
import com.pelrivia.zktimeszlp.databinding.FragmentSettingBinding;
import com.pelrivia.zktimeszlp.ui.activity.BaseWebActivity;
import com.pelrivia.zktimeszlp.ui.dialog.GoPraiseDialog;

import data.local.store.prefs.SpHelper;
import shared.base.common.utils.ToastUtils;

import me.goldze.mvvmhabit.base.BaseFragment;

public class SettingFragment extends BaseFragment {


    public FragmentSettingBinding binding;
    /**
     * Stays empty until the config delivers a rate with a bar. A tap before then passes "" to
     * openQqQrCode.
     */
    private String qqGroup = "";

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_setting;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initView() {
        super.initView();
        // Rebinds the root that the base class already inflated, typed as FragmentSettingBinding,
        // so the named views and click variables below are reachable. The base field is untyped
        // because the class extends the raw BaseFragment.
        binding = DataBindingUtil.bind(super.binding.getRoot());
        // Sizes the placeholder view to the status bar height so the content below it starts under
        // the status bar.
        binding.placeHolder.getLayoutParams().height = BaseApp.statusBarHeight;

        // Only a stored 1 shows the banner text. Any other value clears it.
        if (SpHelper.getInstance().getInt("press") == 1) {
            binding.bannerOnclick.setText("首页广告已移出");
        } else {
            binding.bannerOnclick.setText("");
        }

        binding.setQuestionClick(v -> onQuestionClick(v));
        binding.setUserClick(v -> onUserAgreementClick(v));
        binding.setPluginClick(v -> onPluginClick(v));
        binding.setXdjxcClick(v -> onXdjxcClick(v));
        binding.setQqClick(v -> onQqClick(v));
        binding.setText(CommonUtils.getVersionName(getActivity()));
        binding.setPricyClick(v -> onPrivacyClick(v));

        observePraise();

    }

    private void onQuestionClick(View view) {

        Intent intent = new Intent(getActivity(), BaseWebActivity.class)
                .putExtra("url", "http://www.helpdocs.example/question.html?type=1")
                .putExtra("title", "教程与问题");
        startActivity(intent);
    }

    private void onUserAgreementClick(View view) {
        Intent intent = new Intent(getActivity(), BaseWebActivity.class)
                .putExtra("url", "http://www.helpdocs.example/agreement.html")
                .putExtra("title", "用户协议");
        startActivity(intent);
    }

    private void onPluginClick(View view) {
        GoPraiseDialog dialog = new GoPraiseDialog();
        // The host activity is set before show, because the dialog is built here rather than by
        // the framework.
        dialog.setHostActivity(getActivity());
        dialog.setItemClickListener(new GoPraiseDialog.OnPraiseListener() {
            @Override
            public void onConfirm() {
                // Order matters. The store opens, then "press" is stored as 1 and the banner
                // updates at once without a reload. Finally the dialog is dismissed here, because
                // GoPraiseDialog never dismisses on confirm.
                CommonUtils.openAppStore(getActivity(), "com.pelrivia.zktimeszlp");
                SpHelper.getInstance().putInt("press", 1);
                binding.bannerOnclick.setText("首页广告已移出");
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "praise");
    }

    private void onXdjxcClick(View view) {
        CommonUtils.openAppStore(getActivity(), "com.scjl.littlemasteralbum");

    }

    private void onQqClick(View view) {
        // Without the app installed, only a toast appears and qqGroup is not used.
        if (CommonUtils.isQqInstalled()) {
            CommonUtils.openQqQrCode(getActivity(), qqGroup);
        } else {
            ToastUtils.showShort("请先安装QQ");
        }

    }

    private void onPrivacyClick(View view) {
        Intent intent = new Intent(getActivity(), BaseWebActivity.class)
                .putExtra("url", "http://www.helpdocs.example/privacy.html")
                .putExtra("title", "隐私政策");
        startActivity(intent);
    }


    public void observePraise() {
        //请求配置
        HangBaoManager manager = new HangBaoManager();
        // observe(this, ...) ties delivery to this fragment's lifecycle. The callback runs for
        // each config value the LiveData emits.
        manager.queryConfig(getActivity()).observe(this, new Observer<QueryPraiseBean>() {
            @Override
            public void onChanged(QueryPraiseBean queryPraiseBean) {
                // A null config leaves visibility, the label and qqGroup as they were.
                if (queryPraiseBean == null) return;
                // The restricted channel flag hides the four views whatever the config says.
                // Otherwise they show only when getVer() is exactly 1; for example, 0 or 2 hides
                // them.
                if (ChannelFlags.instance.isRestricted()) {
                    binding.container.setVisibility(View.GONE);
                    binding.line1.setVisibility(View.GONE);
                    binding.line2.setVisibility(View.GONE);
                    binding.footerLayout.setVisibility(View.GONE);
                } else {
                    if (queryPraiseBean != null && queryPraiseBean.getVer() == 1) {
                        binding.container.setVisibility(View.VISIBLE);
                        binding.line1.setVisibility(View.VISIBLE);
                        binding.line2.setVisibility(View.VISIBLE);
                        binding.footerLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.container.setVisibility(View.GONE);
                        binding.line1.setVisibility(View.GONE);
                        binding.line2.setVisibility(View.GONE);
                        binding.footerLayout.setVisibility(View.GONE);
                    }
                }
                // TextUtils.isEmpty also covers null, so a missing rate skips the label update.
                if (!TextUtils.isEmpty(queryPraiseBean.getRate())) {
                    // Rate must look like "display|group"; text before the bar is shown, text
                    // after (empty when none) becomes the QQ group. Without a bar nothing changes.
                    if (queryPraiseBean.getRate().contains("|")) {
                        // Only the first two pieces are used. For example, "a|b|c" shows "a" and
                        // stores "b". A trailing bar, as in "a|", stores "" because of the -1
                        // limit.
                        binding.qqCode.setText(queryPraiseBean.getRate().split("\\|", -1)[0]);
                        qqGroup = queryPraiseBean.getRate().split("\\|", -1)[1];
                    }
                }
            }
        });


    }
}
