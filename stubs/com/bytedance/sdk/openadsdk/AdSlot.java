package com.bytedance.sdk.openadsdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's ad request (see TTAdSdk): the values set on the builder, by name. Its
 * ads give them back as their media extra info.
 */
public class AdSlot {
    private final Map<String, Object> values;

    private AdSlot(Map<String, Object> values) {
        this.values = values;
    }

    String getCodeId() {
        return (String) values.get("codeId");
    }

    float getExpressWidth() {
        return (Float) values.getOrDefault("expressWidth", 0f);
    }

    float getExpressHeight() {
        return (Float) values.getOrDefault("expressHeight", 0f);
    }

    Map<String, Object> toMap() {
        return new LinkedHashMap<>(values);
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        private Builder set(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setCodeId(String codeId) {
            return set("codeId", codeId);
        }

        public Builder setSupportDeepLink(boolean support) {
            return set("supportDeepLink", support);
        }

        /**
         * Here the size is only recorded so the ad can echo it back; in the SDK it sets the image
         * size requested for the ad.
         */
        public Builder setImageAcceptedSize(int width, int height) {
            return set("imageWidth", width).set("imageHeight", height);
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return set("expressWidth", width).set("expressHeight", height);
        }

        public Builder setOrientation(int orientation) {
            return set("orientation", orientation);
        }

        public Builder setAdCount(int count) {
            return set("adCount", count);
        }

        public Builder setUserID(String userId) {
            return set("userId", userId);
        }

        public Builder setMediaExtra(String mediaExtra) {
            return set("mediaExtra", mediaExtra);
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return set("adLoadType", type.name());
        }

        public AdSlot build() {
            return new AdSlot(values);
        }
    }
}
