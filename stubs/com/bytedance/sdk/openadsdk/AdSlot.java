// Stand-in for the Pangle (ByteDance) ad SDK's AdSlot, which is not served by any registry.
package com.bytedance.sdk.openadsdk;

/**
 * What an ad request asks for: the ad unit, the accepted express view size and the ad count.
 */
public class AdSlot {
    private final String codeId;
    private final float expressViewWidth;
    private final float expressViewHeight;
    private final int adCount;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        expressViewWidth = builder.expressViewWidth;
        expressViewHeight = builder.expressViewHeight;
        adCount = builder.adCount;
    }

    public static class Builder {
        private String codeId;
        private float expressViewWidth;
        private float expressViewHeight;
        private int adCount = 1;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /** Width and height in dp. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressViewWidth = width;
            expressViewHeight = height;
            return this;
        }

        public Builder setAdCount(int count) {
            adCount = count;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
