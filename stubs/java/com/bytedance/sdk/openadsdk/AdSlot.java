// Stand-in for the Pangle / CSJ ad SDK's AdSlot (com.bytedance.sdk.openadsdk, vendor repository
// only): the description of the ad a load asks for. Only the slot id is kept: no ad is delivered,
// so the deep-link, count, size and type settings change nothing.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    private final String codeId;

    private AdSlot(String codeId) {
        this.codeId = codeId;
    }

    String getCodeId() {
        return codeId;
    }

    public static class Builder {

        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setNativeAdType(int nativeAdType) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}
