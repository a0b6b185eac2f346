/*
 * Receives the result of a full-screen video load started by TTAd.fullScreenVideoAd. On failure it
 * reports the SDK's code and message with null extra info. On success it reports the load,
 * attaches a FullScreenInteractionListener and shows the ad at once in the plugin context, so no
 * loaded ad is kept for later.
 */
package com.lt.plugin.ttad;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.lt.plugin.PluginContext;
import com.lt.plugin.ttad.model.FullScreenAdConfig;

final class FullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {
    final TTAd ttAd;
    final FullScreenAdConfig config;
    final PluginContext context;

    FullScreenLoadListener(TTAd ttAd, FullScreenAdConfig config, PluginContext context) {
        this.ttAd = ttAd;
        this.config = config;
        this.context = context;
    }

    @Override
    public void onError(int code, String message) {
        ttAd.reportEvent("FullScreenVideoAd", config.codeId, "onError", code, message, null);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        ttAd.reportEvent("FullScreenVideoAd", config.codeId, "onFullScreenVideoAdLoad", 0, "", ad.getMediaExtraInfo());
        // The interaction listener is attached before showing, so callbacks raised by the show
        // reach it.
        ad.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(this, ad));
        ad.showFullScreenVideoAd(context);
    }

    @Override
    public void onFullScreenVideoCached() {

    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        // The null check still lets a cached callback without an ad be reported, with null extra
        // info.
        ttAd.reportEvent("FullScreenVideoAd", config.codeId, "onFullScreenVideoCached", 0, "", ad == null ? null : ad.getMediaExtraInfo());
    }
}
