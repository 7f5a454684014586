// Stand-in for the permission library XXPermissions' settings-page opener; the library is not served by any registry.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

/**
 * Opens the system page where the user can grant permissions that were denied for good.
 */
public class XXPermissions {

    /** Starts the app's own details page in the system settings. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        // Ignores the permissions, unlike XXPermissions, which opens each one's page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
