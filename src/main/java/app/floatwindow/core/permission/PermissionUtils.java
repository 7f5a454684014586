package app.floatwindow.core.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The overlay ("draw over other apps") permission the floating clock needs.
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    public static boolean checkPermission(Context context) {
        // Below Android 6, the overlay permission is granted at install, so there is nothing to
        // check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system overlay-permission page for this app; when the user comes back, the
     * callback gets whether the permission is now held.
     */
    public static void requestPermission(FragmentActivity activity, PermissionCallback callback) {
        // commitNow adds the fragment at once, so its onCreate opens the settings page. Allowing
        // state loss avoids an exception after onSaveInstanceState.
        activity.getSupportFragmentManager().beginTransaction()
                .add(new RequestFragment(callback), "overlay_permission")
                .commitNowAllowingStateLoss();
    }

    /**
     * Invisible fragment that starts the settings page and receives its result.
     */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 1001;
        private PermissionCallback callback;

        /**
         * The system needs this public no-argument constructor to recreate the fragment; a
         * recreated fragment has no callback.
         */
        public RequestFragment() {
        }

        RequestFragment(PermissionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Runs only on first creation; after a recreation the settings page is already open
            // and is not started again.
            if (savedInstanceState == null) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName())), REQUEST_CODE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Results for other request codes belong to other requests.
            if (requestCode != REQUEST_CODE) {
                return;
            }
            if (callback != null) {
                // The permission is re-checked instead of reading resultCode, because the settings
                // page does not report the user's choice.
                callback.onResult(checkPermission(requireContext()));
            }
            // Removes itself so the next request adds a fresh fragment.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
