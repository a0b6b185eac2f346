/*
 * Reports each playback callback of the full-screen video ad loaded by TTAd.interactionAd2 under
 * the "InteractionAd2" type. Every event carries the loader's code id, code 0, an empty message
 * and the ad's media extra info. InteractionAd2LoadListener creates one instance per loaded ad.
 */
package com.lt.plugin.ttad;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

final class InteractionAd2Listener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    /**
     * The loader supplies the TTAd that sends events and the config whose codeId tags them.
     */
    final InteractionAd2LoadListener loader;
    final TTFullScreenVideoAd ad;

    InteractionAd2Listener(InteractionAd2LoadListener loader, TTFullScreenVideoAd ad) {
        this.loader = loader;
        this.ad = ad;
    }

    @Override
    public void onAdShow() {
        loader.ttAd.reportEvent("InteractionAd2", loader.config.codeId, "onAdShow", 0, "", ad.getMediaExtraInfo());
    }

    @Override
    public void onAdVideoBarClick() {
        loader.ttAd.reportEvent("InteractionAd2", loader.config.codeId, "onAdVideoBarClick", 0, "", ad.getMediaExtraInfo());
    }

    @Override
    public void onAdClose() {
        loader.ttAd.reportEvent("InteractionAd2", loader.config.codeId, "onAdClose", 0, "", ad.getMediaExtraInfo());
    }

    @Override
    public void onVideoComplete() {
        loader.ttAd.reportEvent("InteractionAd2", loader.config.codeId, "onVideoComplete", 0, "", ad.getMediaExtraInfo());
    }

    @Override
    public void onSkippedVideo() {
        loader.ttAd.reportEvent("InteractionAd2", loader.config.codeId, "onSkippedVideo", 0, "", ad.getMediaExtraInfo());
    }
}
