// Stand-in for AgentWeb's WebChromeClient; AgentWeb is not served by any registry.
package com.just.agentweb;

/**
 * The chrome client an AgentWeb page takes; the platform's behaviour is used as is.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
