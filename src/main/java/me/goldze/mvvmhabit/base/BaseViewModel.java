package me.goldze.mvvmhabit.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;

/**
 * View model base: holds its model (the repository it asks for data) and the activity of the page
 * it serves, which BaseActivity and BaseFragment set.
 */
public class BaseViewModel<M> extends AndroidViewModel {

    protected M model;
    private FragmentActivity activity;

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Hook run once the page has finished its setup steps (registers bus subscriptions).
     */
    public void registerBus() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        activity = null;
    }
}
