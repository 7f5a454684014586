/*
 * Shows a web page in a WebView managed by AgentWeb. initParam reads the "url" and "title" extras.
 * initData builds the AgentWeb inside binding.container, loads the url and then tunes the WebView
 * through initWebView. Lifecycle and key events are passed to AgentWeb, and initTitle writes the
 * stored title into a given TextView.
 */
package com.pelrivia.zktimeszlp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.databinding.ActivityBaseWebBinding;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import me.goldze.mvvmhabit.base.BaseActivity;

public class BaseWebActivity extends BaseActivity {

    /**
     * Typed binding for activity_base_web. It is bound again in initData from the base class's
     * root view so that binding.container can be reached.
     */
    public ActivityBaseWebBinding binding;
    public String title;
    public String url;
    public AgentWeb agentWeb;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_base_web;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.bg_grey;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Both extras may be missing, which gives null; the url is loaded as is in initData().
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void initData() {
        binding = DataBindingUtil.bind(super.binding.getRoot());
        // The WebView fills the container. agentWeb is built here, so the
        // lifecycle overrides below require initData() to have run first.
        agentWeb = AgentWeb.with(this).setAgentWebParent(binding.container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator().setWebChromeClient(webChromeClient).setWebViewClient(webViewClient).setMainFrameErrorView(R.layout.agentweb_error_page, -1).setSecurityType(AgentWeb.SecurityType.STRICT_CHECK).setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK).interceptUnkownUrl().createAgentWeb().ready().go(url);
        // getWebView may return null, which initWebView checks before touching any settings.
        initWebView(agentWeb.getWebCreator().getWebView());
    }

    public void initWebView(WebView webView) {
        if (webView != null) {
            // The same webViewClient given to the builder is also set directly on the WebView.
            webView.setWebViewClient(webViewClient);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            // Text zoom is a percentage, so text shows at 130% of its normal size.
            webView.getSettings().setTextZoom(130);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);//缓存最多可以有8M
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAppCacheEnabled(true);
            // The app cache is placed under the application's cache directory.
            String cacheDirPath = getApplication().getCacheDir().getAbsolutePath();
            webView.getSettings().setAppCachePath(cacheDirPath);//设置缓存路径
            webView.getSettings().setDatabaseEnabled(true);
            webView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only ACTION_DOWN is handled, so a back press acts once and not again on key
                    // up.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // The back key is consumed only when agentWeb.back() returns true;
                            // otherwise the activity handles it.
                            return agentWeb.back();
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * 生命周期
     */
    @Override
    public void onResume() {
        // AgentWeb is resumed and paused before the base class runs, but destroyed after
        // super.onDestroy.
        agentWeb.getWebLifeCycle().onResume();//恢复
        super.onResume();
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Logs both codes under the "Info" tag, then passes the result to the base class
        // unchanged.
        Log.i("Info", "onResult:" + requestCode + " onResult:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void initTitle(TextView textView) {
        textView.setText(title);
    }


    /**
     * shouldOverrideUrlLoading returns whatever the AgentWeb base client decides, and
     * onPageStarted is left empty.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

    };

    /**
     * The page title is passed only to the base client; the screen title comes from the "title"
     * extra.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees key events first; the activity's default handling runs only when AgentWeb
        // returns false.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
