package me.goldze.mvvmhabit.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.permission.callback.PermissionListener;
import me.goldze.mvvmhabit.R;
import me.goldze.mvvmhabit.manager.AppManager;

/**
 * Activity base of the MVVM pages: binds the layout the subclass names, creates the view model of
 * its second type argument (BaseViewModel when it has none), hands it to the layout, then runs the
 * subclass's steps initParam() (read the intent), initData() (set up the page) and
 * initViewObservable() (observe). Pages that are not immersive (isImmersive()) get a title bar
 * with a back arrow above the layout.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    private static final int REQUEST_PERMISSIONS = 0x7A;

    protected V binding;
    protected VM viewModel;
    private PermissionListener permissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        initParam();
        initViewDataBinding(savedInstanceState);
        initData();
        initViewObservable();
        viewModel.registerBus();
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding(Bundle savedInstanceState) {
        View content;
        if (isImmersive()) {
            // Content goes under a transparent status bar; pages pad by BaseApp.statusBarHeight.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
            content = binding.getRoot();
        } else {
            LinearLayout page = new LinearLayout(this);
            page.setOrientation(LinearLayout.VERTICAL);
            page.addView(createTitleBar(), new LinearLayout.LayoutParams(-1, dp(48)));
            binding = DataBindingUtil.inflate(getLayoutInflater(), initContentView(savedInstanceState), page, false);
            // A layout without data binding (the JD-Plus page) goes in as a plain view.
            content = binding != null ? binding.getRoot() : getLayoutInflater().inflate(initContentView(savedInstanceState), page, false);
            page.addView(content, new LinearLayout.LayoutParams(-1, 0, 1f));
            setContentView(page);
        }
        if (getBackgroundColorRes() != 0) {
            content.setBackgroundResource(getBackgroundColorRes());
        }
        Class<VM> modelClass = (Class<VM>) BaseViewModel.class;
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
        }
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(modelClass);
        viewModel.setActivity(this);
        if (initVariableId() != 0) {
            binding.setVariable(initVariableId(), viewModel);
        }
    }

    private View createTitleBar() {
        FrameLayout bar = new FrameLayout(this);
        bar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        ImageView back = new ImageView(this);
        back.setImageResource(R.drawable.abc_ic_ab_back_material);
        back.setColorFilter(ContextCompat.getColor(this, R.color.text_black));
        back.setScaleType(ImageView.ScaleType.CENTER);
        back.setOnClickListener(v -> onBackPressed());
        bar.addView(back, new FrameLayout.LayoutParams(dp(48), -1));
        TextView title = new TextView(this);
        title.setTextColor(ContextCompat.getColor(this, R.color.text_black));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        bar.addView(title, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        initTitle(title);
        return bar;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * The layout of the page.
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * The layout variable id that receives the view model (0 for none).
     */
    public abstract int initVariableId();

    /**
     * Reads the page's parameters (intent extras) before the layout is bound.
     */
    public void initParam() {
    }

    /**
     * Sets up the page once the layout and view model are bound.
     */
    public void initData() {
    }

    /**
     * Subscribes to the view model's observables after initData().
     */
    public void initViewObservable() {
    }

    /**
     * Fills the title bar's TextView (not called for immersive pages).
     */
    public void initTitle(TextView textView) {
    }

    /**
     * Colour resource of the page background (0 keeps the layout's own).
     */
    public int getBackgroundColorRes() {
        return 0;
    }

    /**
     * True for an immersive page: no title bar, content under a transparent status bar.
     */
    public boolean isImmersive() {
        return false;
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    /**
     * Asks for the permissions not yet granted and answers the listener: onGranted(all, true)
     * when every one is granted, else onDenied(denied, isNever), isNever when the system will not
     * ask again for one of them.
     */
    public void askPermissions(PermissionListener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted(Arrays.asList(permissions), true);
            return;
        }
        permissionListener = listener;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS || permissionListener == null) {
            return;
        }
        PermissionListener listener = permissionListener;
        permissionListener = null;
        List<String> denied = new ArrayList<>();
        boolean isNever = false;
        for (int k = 0; k < permissions.length; k++) {
            if (grantResults[k] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[k]);
                isNever |= !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[k]);
            }
        }
        if (denied.isEmpty()) {
            listener.onGranted(Arrays.asList(permissions), true);
        } else {
            listener.onDenied(denied, isNever);
        }
    }

    /**
     * Called when a dialog that finishes its host is dismissed over this page.
     */
    public void onDialogDismissed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }
}
