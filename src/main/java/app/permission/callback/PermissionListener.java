package app.permission.callback;

import java.util.List;

/**
 * Answer to a permission request (BaseActivity.askPermissions): onGranted when every permission is granted,
 * onDenied with the refused ones, isNever when the system will not ask again.
 */
public interface PermissionListener {

    /**
     * isAll tells whether the list covers every permission that was asked for.
     */
    void onGranted(List<String> permissions, boolean isAll);

    void onDenied(List<String> permissions, boolean isNever);
}
