/*
 * Drives the main screen's bottom tabs. Each of the five tab commands sets one ObservableField
 * flag true and the rest false for the layout to bind, then calls switchTab to swap the fragment
 * shown in R.id.fl_container. switchTab reuses a fragment that the activity's fragment manager
 * already holds under the tab number as tag; otherwise it creates one. It keeps currentFragment so
 * the next switch can hide it. The time and setting fragments are also kept in public fields so
 * their commands can call into them after a switch. generateSignature builds an MD5 input from the
 * device id, a timestamp in seconds, a salt and a number derived from the version name.
 */
package com.pelrivia.zktimeszlp.viewmodel;

import app.ads.util.CommonUtils;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.net.repo.HangBaoManager;

import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.bean.QueryPraiseBean;
import com.pelrivia.zktimeszlp.ui.fragment.HangFragment;
import com.pelrivia.zktimeszlp.ui.fragment.SettingFragment;
import com.pelrivia.zktimeszlp.ui.fragment.SkinFragment;
import com.pelrivia.zktimeszlp.ui.fragment.TimeFragment;
import com.pelrivia.zktimeszlp.ui.fragment.ToolFragment;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class MainViewModel extends BaseViewModel<HangBaoManager> {

    public ObservableField<Boolean> timeTabSelected;
    public ObservableField<Boolean> toolTabSelected;
    public ObservableField<Boolean> skinTabSelected;
    public ObservableField<Boolean> quotationTabSelected;
    public ObservableField<Boolean> settingTabSelected;

    //点赞状态
    public SingleLiveEvent<QueryPraiseBean> queryPraiseEvent;

    /**
     * Tab number last shown by switchTab, starting at 0.
     */
    private int currentTab;
    /**
     * Fragment shown in the container. It stays null until the first switchTab, so that first
     * switch only shows a fragment and hides nothing.
     */
    private Fragment currentFragment;
    public TimeFragment timeFragment;
    public SettingFragment settingFragment;

    public MainViewModel(@NonNull Application application) {
        super(application, new HangBaoManager());
        timeTabSelected = new ObservableField<>(false);
        toolTabSelected = new ObservableField<>(false);
        skinTabSelected = new ObservableField<>(false);
        quotationTabSelected = new ObservableField<>(false);
        settingTabSelected = new ObservableField<>(false);
        queryPraiseEvent = new SingleLiveEvent<>();
        currentTab = 0;
    }

    /**
     * Selects the time tab, page 0. A TimeFragment that is already attached also has
     * restoreAdVisibility called after the switch.
     */
    public BindingCommand timeTabCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            timeTabSelected.set(true);
            toolTabSelected.set(false);
            skinTabSelected.set(false);
            settingTabSelected.set(false);
            quotationTabSelected.set(false);
            switchTab(0);
            // switchTab commits its transaction asynchronously, so a TimeFragment created by this
            // very switch is not added yet and the call is skipped on that first visit.
            if (null != timeFragment && timeFragment.isAdded()) {
                timeFragment.restoreAdVisibility();
            }
        }
    });

    /**
     * Marks toolTabSelected and shows the tools page (3).
     */
    public BindingCommand toolTabCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            timeTabSelected.set(false);
            toolTabSelected.set(true);
            skinTabSelected.set(false);
            settingTabSelected.set(false);
            quotationTabSelected.set(false);
            switchTab(3);
        }
    });

    /**
     * Selects the skin tab, which switchTab maps to page 1.
     */
    public BindingCommand skinTabCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            timeTabSelected.set(false);
            toolTabSelected.set(false);
            skinTabSelected.set(true);
            settingTabSelected.set(false);
            quotationTabSelected.set(false);
            switchTab(1);
        }
    });

    /**
     * Marks quotationTabSelected and shows the quotation page (4).
     */
    public BindingCommand quotationTabCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            timeTabSelected.set(false);
            toolTabSelected.set(false);
            skinTabSelected.set(false);
            settingTabSelected.set(false);
            quotationTabSelected.set(true);
            switchTab(4);
        }
    });

    /**
     * Selects the settings tab, page 2. Once the SettingFragment is attached, it is asked to
     * observe the praise state, so on the first visit (fragment not yet added) the call is
     * skipped.
     */
    public BindingCommand settingTabCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            timeTabSelected.set(false);
            toolTabSelected.set(false);
            quotationTabSelected.set(false);
            skinTabSelected.set(false);
            settingTabSelected.set(true);
            switchTab(2);
            if (null != settingFragment && settingFragment.isAdded()) {
                settingFragment.observePraise();
            }


        }
    });

    /**
     * 切換tab
     *
     */
    public void switchTab(int newTab) {
        // Fragments are tagged with their tab number as a string, e.g. tab 4 is looked up under
        // "4". A fragment the fragment manager already holds is therefore reused instead of
        // duplicated.
        Fragment targetFragment = getActivity().getSupportFragmentManager().findFragmentByTag("" + newTab);
        if (targetFragment == null) {
            // A fragment found by tag does not update timeFragment or settingFragment; only
            // freshly created ones are stored there. A newTab outside 0 to 4 leaves targetFragment
            // null, and the isAdded call below then throws.
            switch (newTab) {
                case 0:
                    targetFragment = new TimeFragment();
                    timeFragment = (TimeFragment)targetFragment;
                    break;
                case 1:
                    targetFragment = new SkinFragment();
                    break;
                case 2:
                    targetFragment = new SettingFragment();
                    settingFragment = (SettingFragment) targetFragment;
                    break;
                case 3:
                    targetFragment = new ToolFragment();
                    break;
                case 4:
                    targetFragment = new HangFragment();
                    break;
            }
        }

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Adding only when not yet added matters because the fragment manager rejects adding the
        // same fragment twice.
        if (!targetFragment.isAdded()) {
            transaction.add(R.id.fl_container, targetFragment, "" + newTab);
        }

        if (currentFragment == null) {
            // commitAllowingStateLoss lets the switch run even after the activity has saved its
            // state, at the cost that this change can be lost when the activity is restored.
            transaction.show(targetFragment).commitAllowingStateLoss();
        } else {
            // Hiding instead of removing keeps the previous page's fragment and views alive for a
            // later switch back. Switching to the tab already shown hides and re-shows the same
            // fragment.
            transaction.hide(currentFragment).show(targetFragment).commitAllowingStateLoss();
        }
        currentFragment = targetFragment;
        currentTab = newTab;
    }

    public void generateSignature() {
        String deviceId = CommonUtils.getDeviceId(getActivity());
        String versionName = CommonUtils.getVersionName(getActivity());
        // Dots are stripped and a 0 appended, e.g. version name "1.2.3" becomes "1230" and parses
        // to 1230. A name with any other non-digit character makes parseInt throw
        // NumberFormatException.
        String versionNum = versionName.replace(".", "") + "0";
        int versionNumber = Integer.parseInt(versionNum);
        //计算当前时间戳
        long timestamp = System.currentTimeMillis() / 1000;
        //生成签名输入字符串 deviceId 时间戳 盐 版本号
        String signInput = deviceId + timestamp + "YOUR_SIGN_SALT" + versionNumber;
        CommonUtils.md5(signInput);
    }

}
