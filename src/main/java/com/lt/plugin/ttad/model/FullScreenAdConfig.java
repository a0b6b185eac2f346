/*
 * Missing params keep Java defaults. interactionAd2 ignores these sizes and uses its own slot,
 * while fullScreenVideoAd passes them through.
 */
package com.lt.plugin.ttad.model;

/**
 * Params of TTAd.interactionAd2 and TTAd.fullScreenVideoAd. orientation is "HORIZONTAL" or
 * vertical otherwise.
 */
public class FullScreenAdConfig {
    public String codeId;
    public String orientation;
    public boolean supportDeepLink;
    public int acceptedWidth;
    public int acceptedHeight;
}
