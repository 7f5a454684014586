/*
 * Loads one quotation list through the HangBaoManager repository and shows it in a recycler.
 * loadHangBaoList observes the query's LiveData with the activity as lifecycle owner. On each
 * non-empty emission it builds a fresh adapter into the public adapter field and sets that adapter
 * on the binding's recycler.
 */
package com.pelrivia.zktimeszlp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import app.net.repo.HangBaoManager;

import com.pelrivia.zktimeszlp.bean.HangBaoListBean;
import com.pelrivia.zktimeszlp.databinding.ItemHangBaoListBinding;
import com.pelrivia.zktimeszlp.ui.adapter.HangBaoListAdapter;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class HangBaoListViewModel extends BaseViewModel<HangBaoManager> {

    public HangBaoListAdapter adapter;

    public HangBaoListViewModel(@NonNull Application application) {
        super(application, new HangBaoManager());
    }

    //获取列表
    public void loadHangBaoList(ItemHangBaoListBinding binding, String entity) {
        model.queryQuotation(getActivity(), entity).observe(getActivity(), new Observer<List<HangBaoListBean>>() {
            @Override
            public void onChanged(List<HangBaoListBean>list) {
                // A null or empty emission leaves any earlier adapter and its rows on screen.
                if(list == null || list.size() == 0){
                    return;
                }
                adapter = new HangBaoListAdapter(getActivity());
                adapter.setData(list);
                binding.recycler.setAdapter(adapter);
            }
        });
    }
}
