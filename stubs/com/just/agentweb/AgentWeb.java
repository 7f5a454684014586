// Stand-in for AgentWeb (com.just.agentweb.AgentWeb), which is not served by any registry.
package com.just.agentweb;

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
 * Made by {@link #with(Activity)} and its builder chain.
 */
public class AgentWeb {
    private final Activity activity;
    private final FrameLayout frame;
    private final WebView webView;
    private View errorView;
    private int errorLayout;
    private int errorClickId = -1;
    private SecurityType securityType = SecurityType.DEFAULT_CHECK;
    DefaultWebClient.OpenOtherPageWays openWays = DefaultWebClient.OpenOtherPageWays.ASK;
    boolean interceptUnknownUrl;

    private AgentWeb(Activity activity) {
        this.activity = activity;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** Starts the builder. */
    public static Builder with(Activity activity) {
        return new Builder(new AgentWeb(activity));
    }

    /** Gives the WebView through getWebView(). */
    public WebCreator getWebCreator() {
        return () -> webView;
    }

    /** Goes back in the page history; false when there is nothing to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** The back key goes back in the page history. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    /** Passes the activity's lifecycle on to the WebView. */
    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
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

    /** How strictly JavaScript interfaces are checked. */
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    /** Holds the WebView. */
    public interface WebCreator {
        WebView getWebView();
    }

    /** The WebView's share of the activity's lifecycle. */
    public interface WebLifeCycle {
        void onResume();

        void onPause();

        void onDestroy();
    }

    /** AgentWeb's builder chain (AgentBuilder, IndicatorBuilder, CommonBuilder, PreAgentWeb) as one. */
    public static class Builder {
        private final AgentWeb agentWeb;

        Builder(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /** Where the page goes. */
        public Builder setAgentWebParent(ViewGroup container, ViewGroup.LayoutParams params) {
            container.addView(agentWeb.frame, params);
            return this;
        }

        /** The stand-in draws no progress bar. */
        public Builder useDefaultIndicator() {
            return this;
        }

        /** Nothing is left to prepare before go(url). */
        public Builder ready() {
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            agentWeb.webView.setWebChromeClient(client);
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            client.agentWeb = agentWeb;
            agentWeb.webView.setWebViewClient(client);
            return this;
        }

        /** A clickId of -1 makes the whole view reload the page. */
        public Builder setMainFrameErrorView(int layout, int clickId) {
            agentWeb.errorLayout = layout;
            agentWeb.errorClickId = clickId;
            return this;
        }

        public Builder setSecurityType(SecurityType type) {
            agentWeb.securityType = type;
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            agentWeb.openWays = ways;
            return this;
        }

        /** Links no app can open are not loaded in the page. */
        public Builder interceptUnkownUrl() {
            agentWeb.interceptUnknownUrl = true;
            return this;
        }

        public Builder createAgentWeb() {
            return this;
        }

        /** Loads the page. */
        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
