// Stand-in for AgentWeb's DefaultWebClient (obfuscated as a.h.a.q); AgentWeb is not served by any registry.
package a.h.a;

/**
 * Holds the choice of how links to other apps are opened.
 */
public class q {

    /** OpenOtherPageWays: open other apps directly, ask first, or never. */
    public enum d_2 {
        DERECT, ASK, DISALLOW
    }
}
