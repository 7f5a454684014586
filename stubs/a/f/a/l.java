// Stand-in for the permission library's (XXPermissions-like, obfuscated as a.f.a.l) settings-page opener, which is not served by any registry.
package a.f.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

/**
 * Opens the system page where the user can grant permissions that were denied for good.
 */
public class l {

    /** Starts the app's own details page in the system settings. */
    public static void u(Activity activity, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
