/*
 * Forwards each playback callback of a shown full-screen video ad to TTAd.reportEvent under the
 * "FullScreenVideoAd" type. Every event carries the loader's code id, code 0, an empty message and
 * the ad's media extra info. FullScreenLoadListener creates one instance per loaded ad.
 */
package com.lt.plugin.ttad;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

final class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    /**
     * The loader supplies both the TTAd that sends the events and the config whose codeId labels
     * them.
     */
    final FullScreenLoadListener loader;
    final TTFullScreenVideoAd ad;

    FullScreenInteractionListener(FullScreenLoadListener loader, TTFullScreenVideoAd ad) {
        this.loader = loader;
        this.ad = ad;
    }

    @Override
    public void onAdShow() {
        loader.ttAd.reportEvent("FullScreenVideoAd", loader.config.codeId, "onAdShow", 0, "", ad.getMediaExtraInfo());
    }

    @Override
    public void onAdVideoBarClick() {
        loader.ttAd.reportEvent("FullScreenVideoAd", loader.config.codeId, "onAdVideoBarClick", 0, "", ad.getMediaExtraInfo());
    }

    @Override
    public void onAdClose() {
        loader.ttAd.reportEvent("FullScreenVideoAd", loader.config.codeId, "onAdClose", 0, "", ad.getMediaExtraInfo());
    }

    @Override
    public void onVideoComplete() {
        loader.ttAd.reportEvent("FullScreenVideoAd", loader.config.codeId, "onVideoComplete", 0, "", ad.getMediaExtraInfo());
    }

    @Override
    public void onSkippedVideo() {
        loader.ttAd.reportEvent("FullScreenVideoAd", loader.config.codeId, "onSkippedVideo", 0, "", ad.getMediaExtraInfo());
    }
}
