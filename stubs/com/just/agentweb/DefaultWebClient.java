// Stand-in for AgentWeb's DefaultWebClient; AgentWeb is not served by any registry.
package com.just.agentweb;

/**
 * Holds the choice of how links to other apps are opened.
 */
public class DefaultWebClient {

    /** Open other apps directly, ask first, or never. */
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
