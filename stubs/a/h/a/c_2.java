// Stand-in for AgentWeb (com.just.agentweb.AgentWeb, obfuscated as a.h.a.c_2), which is not served by any registry.
package a.h.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.webkit.WebView;

/**
 * A web page put in a container: a platform WebView in a frame that also holds the error view.
 * Made by {@link #z(Activity)} and its builder chain under AgentWeb's short names.
 */
public class c_2 {
    private final Activity activity;
    private final FrameLayout frame;
    private final WebView webView;
    private View errorView;
    private int errorLayout;
    private int errorClickId = -1;
    private g_2 securityType = g_2.DEFAULT_CHECK;
    q.d_2 openWays = q.d_2.ASK;
    boolean interceptUnknownUrl;

    private c_2(Activity activity) {
        this.activity = activity;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
    }

    /** AgentWeb.with(activity): starts the builder. */
    public static Builder z(Activity activity) {
        return new Builder(new c_2(activity));
    }

    /** getWebCreator(): gives the WebView through a(). */
    public Creator s() {
        return () -> webView;
    }

    /** back(): goes back in the page history; false when there is nothing to go back to. */
    public boolean c() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** handleKeyEvent(keyCode, event): the back key goes back in the page history. */
    public boolean w(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && c();
    }

    /** getWebLifeCycle(): passes the activity's lifecycle on to the WebView. */
    public LifeCycle t() {
        return new LifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
                webView.resumeTimers();
            }

            @Override
            public void onPause() {
                webView.onPause();
                webView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                ((ViewGroup) frame.getParent()).removeView(frame);
                webView.destroy();
            }
        };
    }

    /** Shows the error view over the page (inflated on first use), or hides it. */
    void showError(boolean show) {
        if (errorLayout == 0) {
            return;
        }
        if (errorView == null) {
            errorView = LayoutInflater.from(activity).inflate(errorLayout, frame, false);
            View reload = errorClickId == -1 ? errorView : errorView.findViewById(errorClickId);
            reload.setOnClickListener(v -> webView.reload());
            frame.addView(errorView);
        }
        errorView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Asks the user before opening a link in another app. */
    void askToOpen(Intent intent) {
        new AlertDialog.Builder(activity)
                .setMessage("是否允许打开其他应用？")
                .setPositiveButton("打开", (dialog, which) -> activity.startActivity(intent))
                .setNegativeButton("取消", null)
                .show();
    }

    /** SecurityType: how strictly JavaScript interfaces are checked. */
    public enum g_2 {
        DEFAULT_CHECK, STRICT_CHECK
    }

    /** WebCreator: holds the WebView. */
    public interface Creator {
        WebView a();
    }

    /** WebLifeCycle. */
    public interface LifeCycle {
        void onResume();

        void onPause();

        void onDestroy();
    }

    /** AgentWeb's builder chain (AgentBuilder, IndicatorBuilder, CommonBuilder, PreAgentWeb) as one. */
    public static class Builder {
        private final c_2 agentWeb;

        Builder(c_2 agentWeb) {
            this.agentWeb = agentWeb;
        }

        /** setAgentWebParent(container, params): where the page goes. */
        public Builder n0(ViewGroup container, ViewGroup.LayoutParams params) {
            container.addView(agentWeb.frame, params);
            return this;
        }

        /** useDefaultIndicator() and ready(): the stand-in draws no progress bar. */
        public Builder c() {
            return this;
        }

        /** setWebChromeClient(client). */
        public Builder o(y0 client) {
            agentWeb.webView.setWebChromeClient(client);
            return this;
        }

        /** setWebViewClient(client). */
        public Builder r(h1 client) {
            client.agentWeb = agentWeb;
            agentWeb.webView.setWebViewClient(client);
            return this;
        }

        /** setMainFrameErrorView(layout, clickId): clickId -1 makes the whole view reload the page. */
        public Builder j(int layout, int clickId) {
            agentWeb.errorLayout = layout;
            agentWeb.errorClickId = clickId;
            return this;
        }

        /** setSecurityType(type). */
        public Builder n(g_2 type) {
            agentWeb.securityType = type;
            return this;
        }

        /** setOpenOtherPageWays(ways). */
        public Builder l(q.d_2 ways) {
            agentWeb.openWays = ways;
            return this;
        }

        /** interceptUnkownUrl(): links no app can open are not loaded in the page. */
        public Builder f() {
            agentWeb.interceptUnknownUrl = true;
            return this;
        }

        /** createAgentWeb(). */
        public Builder e() {
            return this;
        }

        /** go(url): loads the page. */
        public c_2 b(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
