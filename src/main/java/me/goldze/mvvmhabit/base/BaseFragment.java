package me.goldze.mvvmhabit.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import me.goldze.mvvmhabit.manager.AppManager;

/**
 * Fragment base of the MVVM pages: inflates the layout the subclass names, creates the view model
 * of its second type argument (BaseViewModel when it has none), hands it to the layout, then runs
 * the subclass's steps initView() (views), initData() (data) and initViewObservable() (observe);
 * initParam() reads the arguments first.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    protected V binding;
    protected VM viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addFragment(this);
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Class<VM> modelClass = (Class<VM>) BaseViewModel.class;
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
        }
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(modelClass);
        viewModel.setActivity(requireActivity());
        if (initVariableId() != 0) {
            binding.setVariable(initVariableId(), viewModel);
        }
        initView();
        initData();
        initViewObservable();
        viewModel.registerBus();
    }

    /**
     * The layout of the page.
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * The layout variable id that receives the view model (0 for none).
     */
    public abstract int initVariableId();

    /**
     * Reads the fragment's arguments, before the view exists.
     */
    public void initParam() {
    }

    /**
     * Sets up the views once the layout and view model are bound (runs before initData()).
     */
    public void initView() {
    }

    /**
     * Sets up the page's data after initView().
     */
    public void initData() {
    }

    /**
     * Subscribes to the view model's observables after initData().
     */
    public void initViewObservable() {
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(getActivity(), clz));
    }

    /**
     * Called when a dialog that finishes its host is dismissed over this page.
     */
    public void onDialogDismissed() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeFragment(this);
    }
}
