// Stand-in for AgentWeb's WebViewClient; AgentWeb is not served by any registry.
package com.just.agentweb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * The web client an AgentWeb page takes. Web links load in the page; links of other schemes go to
 * the app that handles them as the page's {@link DefaultWebClient.OpenOtherPageWays} says; a main page that fails to load shows
 * the page's error view until a page loads.
 */
public class WebViewClient extends android.webkit.WebViewClient {
    /** The page this client serves, set when the builder takes it. */
    AgentWeb agentWeb;
    private String failedUrl;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        if (agentWeb == null || "http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        boolean handled = intent.resolveActivity(view.getContext().getPackageManager()) != null;
        if (handled && agentWeb.openWays == DefaultWebClient.OpenOtherPageWays.ASK) {
            agentWeb.askToOpen(intent);
            return true;
        }
        if (handled && agentWeb.openWays == DefaultWebClient.OpenOtherPageWays.DERECT) {
            try {
                view.getContext().startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return agentWeb.interceptUnknownUrl;
            }
        }
        return agentWeb.interceptUnknownUrl;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            failedUrl = request.getUrl().toString();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (agentWeb != null) {
            agentWeb.showError(url.equals(failedUrl));
        }
        failedUrl = null;
    }
}
