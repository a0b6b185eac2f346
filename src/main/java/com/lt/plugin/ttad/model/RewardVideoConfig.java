/*
 * userId and mediaExtra come back in the reward events' extra_info. A value of the wrong type,
 * such as a string adCount, ends the call with no reply and no event.
 */
package com.lt.plugin.ttad.model;

/**
 * Params of TTAd.rewardVideoAd.
 */
public class RewardVideoConfig {
    public String codeId;
    public String orientation;
    public boolean supportDeepLink;
    public int adCount;
    public int acceptedWidth;
    public int acceptedHeight;
    public String userId;
    public String mediaExtra;
}
