package com.pelrivia.zktimeszlp.ui.activity;

import a.h.a.c_2;
import a.h.a.h1;
import a.h.a.q;
import a.h.a.y0;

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

import me.goldze.mvvmhabit.base.BaseActivity;

public class BaseWebActivity extends BaseActivity {

    public ActivityBaseWebBinding binding;
    public String title;
    public String url;
    public c_2 agentWeb;

    @Override
    public int h(Bundle savedInstanceState) {
        return R.layout.activity_base_web;
    }

    @Override
    public int g() {
        return R.color.bg_grey;
    }

    @Override
    public int m() {
        return 0;
    }

    @Override
    public void e() {
        super.e();
        // Both extras may be missing, which gives null; the url is loaded as is in d().
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void d() {
        binding = DataBindingUtil.bind(super.binding.getRoot());
        // The WebView fills the container (-1 means MATCH_PARENT). agentWeb is built here, so the
        // lifecycle overrides below require d() to have run first.
        agentWeb = c_2.z(this).n0(binding.container, new FrameLayout.LayoutParams(-1, -1)).c().o(webChromeClient).r(webViewClient).j(R.layout.agentweb_error_page, -1).n(c_2.g_2.STRICT_CHECK).l(q.d_2.ASK).f().e().c().b(url);
        // The WebView is configured after creation, and its settings and client overwrite the
        // builder's.
        initWebView(agentWeb.s().a());
    }

    public void initWebView(WebView webView) {
        if (webView != null) {
            webView.setWebViewClient(webViewClient);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            // 130 sets page text to 130% of normal size.
            webView.getSettings().setTextZoom(130);
            webView.getSettings().setDomStorageEnabled(true);
            // 8 * 1024 * 1024 = 8388608 bytes.
            webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);//缓存最多可以有8M
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAppCacheEnabled(true);
            String cacheDirPath = getApplication().getCacheDir().getAbsolutePath();
            webView.getSettings().setAppCachePath(cacheDirPath);//设置缓存路径
            webView.getSettings().setDatabaseEnabled(true);
            webView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // The back key is consumed only when agentWeb.c() returns true;
                            // otherwise the activity handles it.
                            return agentWeb.c();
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
        // The web view is resumed before the activity and paused before it.
        agentWeb.t().onResume();//恢复
        super.onResume();
    }

    @Override
    public void onPause() {
        agentWeb.t().onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Here the web view is destroyed after super.onDestroy.
        super.onDestroy();
        agentWeb.t().onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("Info", "onResult:" + requestCode + " onResult:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void i(TextView textView) {
        textView.setText(title);
    }


    private h1 webViewClient = new h1() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

    };

    private y0 webChromeClient = new y0() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // agentWeb gets the first chance at every key press; the activity default runs only when
        // it returns false.
        if (agentWeb.w(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
