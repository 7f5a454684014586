// Stand-in for the Pangle (ByteDance) ad SDK's PersonalizationPrompt, which is not served by any registry.
package com.bytedance.sdk.openadsdk;

/**
 * The "personalised ads" entry of a dislike menu.
 */
public class PersonalizationPrompt {
    private final String name;

    public PersonalizationPrompt(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
