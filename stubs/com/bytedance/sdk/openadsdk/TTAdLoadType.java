package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's load types (see TTAdSdk).
 */
public enum TTAdLoadType {
    LOAD
}
