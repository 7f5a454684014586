/*
 * Base dialog fragment that emits each lifecycle step into a BehaviorSubject so RxLifecycle
 * transformers can end streams, and that dismisses itself when a MessageBus event names its tag or
 * carries no tag. Subclasses give a layout and initViews, and can override hooks for theme,
 * gravity, dim, animation and cancel rules, which onCreateDialog and onStart apply to the window.
 * show records the manager and tag, registers the fragment in DialogStack and adds it by
 * transaction; onDismiss removes it from DialogStack, optionally notifies the current BaseFragment
 * or BaseActivity, then runs a one-shot listener, once per show.
 */
package me.goldze.mvvmhabit.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import me.goldze.mvvmhabit.core.callback.Callback;
import me.goldze.mvvmhabit.bus.MessageBus;
import me.goldze.mvvmhabit.bus.event.EventMessage;
import me.goldze.mvvmhabit.dialog.DialogStack;
import me.goldze.mvvmhabit.manager.AppManager;
import me.goldze.mvvmhabit.utils.StringUtils;

import java.lang.reflect.Field;

import me.goldze.mvvmhabit.R;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 对话框基类
 */
public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener, LifecycleProvider<FragmentEvent> {

    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a binding made
     * mid-lifecycle still sees the current state.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    public View rootView;
    public Dialog dialog;
    public FragmentActivity hostActivity;

    /**
     * When true, dismissal calls onDialogDismissed on the current BaseFragment or, failing that,
     * on the current BaseActivity.
     */
    public boolean finishHostOnDismiss;
    /**
     * Set by show; the MessageBus callback looks up tags in it, so before show only untagged
     * messages dismiss this dialog.
     */
    private FragmentManager manager;
    public String tag;
    /**
     * Makes the onDismiss cleanup run once per show; show resets it.
     */
    private boolean dismissHandled;
    /**
     * Read at key time by the back-key listener, so later setCancelable calls change its
     * behaviour.
     */
    private boolean cancelable = true;

    private DialogInterface.OnDismissListener dismissListener;

    @CheckResult
    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends the stream at the event that pairs with the current one, for example DESTROY for a
        // stream bound after CREATE.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @CheckResult
    @NonNull
    @Override
    public final Observable<FragmentEvent> lifecycle() {
        // hide stops callers from pushing events into the subject.
        return lifecycleSubject.hide();
    }

    @CheckResult
    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    public void setHostActivity(FragmentActivity hostActivity) {
        this.hostActivity = hostActivity;
    }

    public FragmentActivity getHostActivity() {
        return hostActivity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default theme is a style resource, so the frameless style is applied unless a
        // subclass returns zero or less.
        if (getDialogTheme() > 0) {
            setStyle(DialogFragment.STYLE_NO_FRAME, getDialogTheme());
        }
        lifecycleSubject.onNext(FragmentEvent.CREATE);

        MessageBus.register(this, new Callback<EventMessage>() {

            @Override
            public void call(EventMessage message) {
                if (message == null) {
                    return;
                }
                // Example: with dialogs shown under tags a and b, a message tagged a dismisses
                // only the first, one tagged c dismisses neither, and an untagged one dismisses
                // both.
                if (!StringUtils.isEmpty(message.tag) && manager != null) {
                    Fragment f = manager.findFragmentByTag(message.tag);
                    if (f != null && f == BaseDialogFragment.this) {
                        BaseDialogFragment.this.dismissAllowingStateLoss();
                        return;
                    }
                }
                // A message without a tag is meant for every dialog.
                if (StringUtils.isEmpty(message.tag)) {
                    BaseDialogFragment.this.dismissAllowingStateLoss();
                }
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        dialog = super.onCreateDialog(savedInstanceState);

        if (getAnimationStyle() > 0) {
            dialog.getWindow().setWindowAnimations(getAnimationStyle());
        }

        if (isBottomSheet()) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        } else {
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
        // Full width and content height; setAttributes pushes the changed attributes back to the
        // window.
        dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(dialog.getWindow().getAttributes());
        // Dismissal of the Dialog itself is routed to the fragment so the fragment is removed too,
        // except when it has no fragment manager.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (getFragmentManager() != null) {
                    BaseDialogFragment.this.dismissAllowingStateLoss();
                }
            }
        });
        // A setCancelable(false) made before the dialog exists stays in force.
        cancelable = cancelable && !isNonCancelable();
        dialog.setCancelable(cancelable);
        // 点击外部是否可以关闭, 和 dialog.setCancelable 一致
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // When cancelable, the fragment is dismissed and returning false lets the dialog's
                // own back handling run too; otherwise returning true consumes the key. Other keys
                // pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
                    if (cancelable) {
                        BaseDialogFragment.this.dismissAllowingStateLoss();
                        return false;
                    }
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    public int getDialogTheme() {
        return isBottomSheet() ? R.style.MateriaBottomDialogSheet : R.style.dialog_common;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // initViews runs after rootView is assigned, so subclasses can call findView inside it.
        rootView = inflater.inflate(getLayoutId(), container);
        initViews();
        return rootView;
    }


    @Override
    public void onClick(View v) {

    }

    //绑定布局文件
    public abstract int getLayoutId();

    //初始化布局文件的view
    public abstract void initViews();


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // showsDialog is turned off around super so DialogFragment's own dialog setup there is
        // bypassed; the steps below redo the content view, owner activity and saved dialog state.
        boolean showsDialog = getShowsDialog();
        setShowsDialog(false);
        super.onActivityCreated(savedInstanceState);
        setShowsDialog(showsDialog);

        View view = getView();
        if (view != null) {
            if (view.getParent() != null) {
                // A view already attached to a parent cannot become the dialog's content.
                throw new IllegalStateException("DialogFragment can not be attached to a container view");
            }
            getDialog().setContentView(view);
        }
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            if (getCurrentDialog() != null) {
                getCurrentDialog().setOwnerActivity(activity);
            }
        }
        if (savedInstanceState != null) {
            // Restores dialog state saved under DialogFragment's bundle key.
            Bundle dialogState = savedInstanceState.getBundle("android:savedDialogState");
            if (dialogState != null) {
                getDialog().onRestoreInstanceState(dialogState);
            }
        }
    }

    @Override
    public void onStart() {
        // 设置背景窗口变暗,
        super.onStart();

        // Dims the background to 0.3 only when the hook is overridden; otherwise the theme's dim
        // setting stays.
        if (isDimBackground()) {
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            lp.dimAmount = 0.3f;
            getDialog().getWindow().setAttributes(lp);
        }

        lifecycleSubject.onNext(FragmentEvent.START);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }


    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        try {
            // Searches rootView, so it is valid only after onCreateView; T is fixed by what the
            // caller assigns the result to.
            return (T) rootView.findViewById(id);
        } catch (ClassCastException e) {
            Log.i("BaseDialogFragment", "Could not cast View to concrete class." + e.getMessage());
            throw e;
        }
    }


    public Dialog getCurrentDialog() {
        return dialog;
    }

    public boolean isBottomSheet() {
        return false;
    }

    public boolean isDimBackground() {
        return false;
    }

    public boolean isNonCancelable() {
        return false;
    }

    public boolean isFinishHostOnDismiss() {
        return finishHostOnDismiss;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // Before onCreateDialog the value is only stored and folded in there; afterwards it is
        // applied to both back-press and outside-touch cancelling.
        this.cancelable = cancelable;

        if (dialog != null) {
            this.dialog.setCancelable(cancelable);
            this.dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // Called at most once, because onDismiss clears it after use.
        this.dismissListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // PAUSE, STOP, DESTROY_VIEW and DESTROY are emitted before super, so bound streams end
        // first.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        // Pairs with the register call in onCreate.
        MessageBus.unregister(this);
        super.onDestroy();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // DETACH, unlike the other teardown events, is emitted after super.
        lifecycleSubject.onNext(FragmentEvent.DETACH);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The flag keeps the cleanup below to one run per show, however often onDismiss arrives.
        if (!dismissHandled) {
            dismissHandled = true;
            DialogStack.getInstance().remove(this);
            if (finishHostOnDismiss) {
                // A current BaseFragment takes priority; the activity is notified only when the
                // current fragment is missing or is not a BaseFragment.
                if (AppManager.getInstance().currentFragment() != null && AppManager.getInstance().currentFragment() instanceof BaseFragment) {
                    ((BaseFragment) AppManager.getInstance().currentFragment()).onDialogDismissed();
                } else if (AppManager.getInstance().currentActivity() != null && AppManager.getInstance().currentActivity() instanceof BaseActivity) {
                    ((BaseActivity) AppManager.getInstance().currentActivity()).onDialogDismissed();
                }
            }
            // Detaching the listener stops a later Dialog dismissal from routing back into the
            // fragment.
            if (this.dialog != null)
                this.dialog.setOnDismissListener(null);

            if (dismissListener != null) {
                // Receives the dialog passed to onDismiss, since that parameter hides the field of
                // the same name.
                dismissListener.onDismiss(dialog);
                dismissListener = null;
            }
        }
    }

    @Override
    public void dismiss() {
        // Does nothing when the fragment has no manager, such as before it is added or after it is
        // detached.
        if (getFragmentManager() == null) {
            return;
        }
        // DialogFragment's dismiss calls onDismiss itself.
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (getFragmentManager() == null) {
            return;
        }
        super.dismissAllowingStateLoss();
    }

    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    // Resets DialogFragment's private show state via reflection, then adds this fragment
    @Override
    public void show(FragmentManager manager, String tag) {

        FragmentTransaction ft = null;

        try {
            Field dismissed, shownByMe;

            Class<?> c = getClass();

            // Walks up from the runtime class to DialogFragment, which every subclass reaches, so
            // c is never null after the loop.
            while (DialogFragment.class != c) {
                c = c.getSuperclass();
            }

            if (c != null) {
                // Sets the same private flags DialogFragment.show would set, since super.show is
                // not called; if the fields are missing, the exception is printed and showing
                // still goes ahead in finally.
                dismissed = c.getDeclaredField("mDismissed");
                shownByMe = c.getDeclaredField("mShownByMe");
                dismissed.setAccessible(true);
                shownByMe.setAccessible(true);
                dismissed.setBoolean(this, false);
                shownByMe.setBoolean(this, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // ft is still null at this point, so a new transaction is always begun.
            if (ft == null)
                ft = manager.beginTransaction();
            Fragment prev = manager.findFragmentByTag(tag);
            // If this same instance is already added under the tag, it is removed before being
            // added again in the same transaction.
            if (isAdded() && prev != null && prev == this) {
                if (prev != null)
                    ft.remove(prev);
            }
            this.manager = manager;
            this.tag = tag;
            // Re-arms the onDismiss cleanup and registers in DialogStack before the add.
            dismissHandled = false;
            DialogStack.getInstance().add(this);
            ft.add(this, tag);
            // Allowing state loss lets show run after the host has saved its state, where commit
            // would throw; the add still happens asynchronously.
            ft.commitAllowingStateLoss();
        }
    }

    public void setFinishHostOnDismiss(boolean finishHostOnDismiss) {
        this.finishHostOnDismiss = finishHostOnDismiss;
    }

    /**
     * Zero means no window animation is set.
     */
    public int getAnimationStyle() {
        return 0;
    }
}
