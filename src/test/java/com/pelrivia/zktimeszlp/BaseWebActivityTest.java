/*
 * Starts the web activity from an intent carrying url and title extras and checks that the title
 * is visible in its window and that the agentWeb WebView loaded that exact URL. It then seeds the
 * WebView's shadow history with two entries and presses back twice. The first back must step the
 * page back to the given URL while the activity stays open, and only the second back finishes it.
 * The shared servers are started once for the class before any activity is built.
 */
package com.pelrivia.zktimeszlp;

import static com.pelrivia.zktimeszlp.MainThread.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelrivia.zktimeszlp.ui.activity.BaseWebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web page shows the URL and title it is given, and back goes back in the page first.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseWebActivityTest {

    @BeforeClass
    public static void servers() {
        Servers.start();
    }

    /**
     * Depth-first walk of the view tree that returns true as soon as one shown TextView's text
     * equals the given text exactly; groups that don't match recurse into every child.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sends both the down and the up of the back key so the activity sees a complete press, then
     * runs the main looper's pending work before the caller asserts.
     */
    private static void back(BaseWebActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void showsUrlAndTitleAndBackGoesBackInPageFirst() {
        String url = "http://www.helpdocs.example/question.html?type=1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class)
                .putExtra("url", url).putExtra("title", "教程与问题");
        BaseWebActivity activity = Robolectric.buildActivity(BaseWebActivity.class, intent).setup().get();
        assertTrue(shows(activity.getWindow().getDecorView(), "教程与问题"));
        WebView webView = activity.agentWeb.getWebCreator().getWebView();
        assertTrue(webView.isShown());
        assertEquals(url, webView.getUrl());

        // The page's history as the WebView keeps it: the given page, then a link followed in it.
        shadowOf(webView).pushEntryToHistory(url);
        shadowOf(webView).pushEntryToHistory("http://www.helpdocs.example/next.html");
        back(activity);
        assertEquals(url, webView.getUrl());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }
}
