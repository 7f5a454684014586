package shared.base.common.utils;

import android.widget.Toast;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * Short toasts on the application context; call on the main thread.
 */
public class ToastUtils {

    public static void showShort(CharSequence text) {
        // Uses the application context, so the toast can outlive the activity that asked for it.
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
