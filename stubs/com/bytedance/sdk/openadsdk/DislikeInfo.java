// Stand-in for the Pangle (ByteDance) ad SDK's DislikeInfo, which is not served by any registry.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * The reasons an ad offers for disliking it.
 */
public interface DislikeInfo {
    List<FilterWord> getFilterWords();

    PersonalizationPrompt getPersonalizationPrompt();
}
