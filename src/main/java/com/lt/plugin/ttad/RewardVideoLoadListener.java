/*
 * Receives the result of a reward video load started by TTAd.rewardVideoAd and reports it under
 * "RewardVideoAd". A failure passes on the SDK code and message. A successful load is reported,
 * given a RewardVideoInteractionListener and shown at once in the plugin context.
 */
package com.lt.plugin.ttad;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lt.plugin.PluginContext;
import com.lt.plugin.ttad.model.RewardVideoConfig;

final class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {

    final TTAd ttAd;
    final RewardVideoConfig config;
    final PluginContext context;

    RewardVideoLoadListener(TTAd ttAd, RewardVideoConfig config, PluginContext context) {
        this.ttAd = ttAd;
        this.config = config;
        this.context = context;
    }

    @Override
    public void onError(int code, String message) {
        ttAd.reportEvent("RewardVideoAd", config.codeId, "onError", code, message, null);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        ttAd.reportEvent("RewardVideoAd", config.codeId, "onRewardVideoAdLoad", 0, "", ad.getMediaExtraInfo());

        // The interaction listener is set before showing, so show and reward callbacks reach it.
        ad.setRewardAdInteractionListener(new RewardVideoInteractionListener(this, ad));
        ad.showRewardVideoAd(context);
    }

    @Override
    public void onRewardVideoCached() {

    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        // The null check still lets a cached callback without an ad be reported, with null extra
        // info.
        ttAd.reportEvent("RewardVideoAd", config.codeId, "onRewardVideoCached", 0, "", ad == null ? null : ad.getMediaExtraInfo());
    }
}
