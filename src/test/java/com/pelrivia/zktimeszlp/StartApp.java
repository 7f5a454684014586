package com.pelrivia.zktimeszlp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host: launches the manifest's MAIN/LAUNCHER activity as the launcher
 * would, with the backend and NTP stand-ins on 127.0.0.1, and prints the texts on the screen.
 * Run with the README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void servers() {
        Servers.start();
    }

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is read from the manifest, not named here.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, launch).setup();
        // Runs posted work, so dialogs and async screens exist before printing.
        shadowOf(Looper.getMainLooper()).idle();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // Every window is printed, dialogs included, each under its name.
        for (String name : windows.getViewRootNames()) {
            System.out.println("== window " + name);
            print(windows.getRootView(name));
        }
    }

    private static void print(View view) {
        // Hidden views are skipped with their whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
