/*
 * Builds a tabbed pager of quotation list pages from the tabs that the HangBaoManager repository
 * returns. bindTabs clears the adapter field and observes the tab query with the activity as
 * lifecycle owner. On the first non-empty emission it creates one HangBaoListFragment per tab
 * through buildListFragment and wraps them in a FragmentStatePagerAdapter owned by the enclosing
 * fragment's child fragment manager. It then links the tab layout to the pager. Each page gets its
 * tab's name and update values as the "type" and "content" arguments.
 */
package com.pelrivia.zktimeszlp.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;

import app.net.repo.HangBaoManager;

import com.pelrivia.zktimeszlp.bean.HangBaoTabBean;
import com.pelrivia.zktimeszlp.databinding.FragmentHangBinding;
import com.pelrivia.zktimeszlp.ui.fragment.HangBaoListFragment;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class HangViewModel extends BaseViewModel<HangBaoManager> {

    private FragmentStatePagerAdapter adapter;

    public HangViewModel(@NonNull Application application) {
        super(application, new HangBaoManager());
    }

    /**
     * The two values go into the argument bundle under "type" and "content". Arguments set this
     * way are kept when the fragment manager recreates the fragment, unlike constructor
     * parameters.
     */
    private Fragment buildListFragment(String type, String content) {
        Fragment fragment = new HangBaoListFragment();
        Bundle bdl = new Bundle();
        bdl.putString("type", type);
        bdl.putString("content", content);
        fragment.setArguments(bdl);
        return fragment;
    }


    public void bindTabs(FragmentHangBinding hangBinding) {
        // A recreated page (this model outlives its view) gets an adapter of its own.
        adapter = null;
        model.queryTabs(getActivity()).observe(getActivity(), new Observer<List<HangBaoTabBean>>() {
            @Override
            public void onChanged(List<HangBaoTabBean> tabBeans) {
                if(tabBeans == null || tabBeans.size() == 0){
                    return;
                }
                // The pager of this view is set up only once; later emissions, even with a different
                // tab list, are ignored while an adapter exists.
                if (adapter == null) {
                    // Titles and fragments share indexes, so pager position i shows the fragment
                    // and title built from tab i, e.g. three tabs give positions 0 to 2.
                    String[] titles = new String[tabBeans.size()];
                    Fragment[] fragments = new Fragment[tabBeans.size()];
                    for (int i=0;i<tabBeans.size();i++) {
                        titles[i] = tabBeans.get(i).getTitle();
                        fragments[i] = buildListFragment(tabBeans.get(i).getName(),tabBeans.get(i).getUpdate());
                    }

                    // FragmentManager.findFragment returns the fragment that hosts this binding's
                    // root view. Using its child fragment manager ties the pages to that fragment
                    // instead of the activity.
                    adapter = new FragmentStatePagerAdapter(FragmentManager.findFragment(hangBinding.getRoot()).getChildFragmentManager()) {
                        @Override
                        public int getCount() {
                            return fragments.length;
                        }

                        @Override
                        public @NonNull Fragment getItem(int position) {
                            return fragments[position];
                        }

                        @Override
                        public CharSequence getPageTitle(int position) {
                            return titles[position];
                        }
                    };
                    // ViewPager raises an offscreen limit below 1 to its default of 1, so the
                    // pages next to the current one are still created.
                    hangBinding.hangViewpager.setOffscreenPageLimit(0);
                    hangBinding.hangViewpager.setAdapter(adapter);
                    hangBinding.tablayout.setupWithViewPager(hangBinding.hangViewpager);
                }
            }
        });
    }

}
