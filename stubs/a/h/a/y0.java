// Stand-in for AgentWeb's WebChromeClient (obfuscated as a.h.a.y0); AgentWeb is not served by any registry.
package a.h.a;

import android.webkit.WebChromeClient;

/**
 * The chrome client an AgentWeb page takes; the platform's behaviour is used as is.
 */
public class y0 extends WebChromeClient {
}
