// Stand-in for the Pangle (ByteDance) ad SDK's FilterWord, which is not served by any registry.
package com.bytedance.sdk.openadsdk;

/**
 * One reason an ad offers for disliking it.
 */
public class FilterWord {
    private final String id;
    private final String name;

    public FilterWord(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
