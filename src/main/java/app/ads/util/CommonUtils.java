/*
 * Static helpers that share no state: they read the app's package info, secure settings and
 * running processes through the Context passed in, build MD5 hex strings and fixed-locale numbers,
 * and start store and QQ activities by intent. buildRequestParams relies on getVersionCode, so a
 * failed package lookup puts versionCode 0 into the request. isQqInstalled takes no Context and
 * reaches the package manager through BaseApplication.getInstance(), so it can only be called once
 * the application object exists.
 */
package app.ads.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.collection.ArrayMap;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * App-wide helpers: request parameters, version, device id, digests, store and QQ links.
 */
public class CommonUtils {

    /**
     * The package isQqInstalled looks up; openQqQrCode does not consult it and starts its intent
     * either way.
     */
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /**
     * The parameters that name the calling app: its package and version code.
     */
    public static ArrayMap<String, Object> buildRequestParams(Context context) {
        // A new map on each call, so a caller may add more entries without affecting other
        // requests.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("packageName", context.getPackageName());
        // Autoboxed to Integer; it is 0 when the package lookup fails.
        params.put("versionCode", getVersionCode(context));
        return params;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 stands for an unknown version, and only comes back if the app's own package cannot
            // be found.
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string rather than null on failure, so the result can be shown or
            // concatenated directly.
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    public static String md5(String text) {
        try {
            // Encoding as UTF-8 fixes the bytes that are hashed, so the same text gives the same
            // digest whatever the device's default charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255 so that byte -1 prints as "ff" rather
                // than "ffffffff"; %02x pads 0x0a to "0a", so the 16-byte digest always gives 32
                // characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected; rethrowing it
            // unchecked means md5 needs no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * True while this app's process is the foreground one.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // With no process list the app is treated as in the background.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // The process is matched by name against the package name, so a process whose name
            // carries a suffix such as ":remote" never matches.
            if (info.processName.equals(context.getPackageName())) {
                // The first matching entry decides, and only IMPORTANCE_FOREGROUND counts; a
                // visible but lower importance returns false.
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Opens the app-store page of the given package.
     */
    public static void openAppStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets a Context that is not an activity, such as the application, start the
        // store page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isQqInstalled() {
        try {
            // Only whether the lookup succeeds matters; the returned package info is discarded.
            BaseApplication.getInstance().getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens QQ's join page of the group whose key is given (QQ's published group-join link).
     */
    public static void openQqQrCode(Activity activity, String groupKey) {
        // The web address is percent-encoded because it sits inside the url query value; the group
        // key is appended to it unchanged.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url="
                + "http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + groupKey));
        activity.startActivity(intent);
    }

    /**
     * Two decimals with a dot, e.g. 35.126 gives "35.13", so Double.parseDouble reads it back.
     */
    public static String formatTwoDecimals(double value) {
        // Locale.US forces the dot; in a comma-decimal locale such as German, a plain %.2f would
        // give "35,13", which Double.parseDouble rejects.
        return String.format(Locale.US, "%.2f", value);
    }
}
