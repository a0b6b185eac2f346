/*
 * Receives the result of the full-screen video load started by TTAd.interactionAd2 and reports it
 * under "InteractionAd2". A failure passes on the SDK's code and message. A successful load is
 * reported, given an InteractionAd2Listener and shown immediately in the plugin context.
 */
package com.lt.plugin.ttad;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.lt.plugin.PluginContext;
import com.lt.plugin.ttad.model.FullScreenAdConfig;

final class InteractionAd2LoadListener implements TTAdNative.FullScreenVideoAdListener {
    final TTAd ttAd;
    final FullScreenAdConfig config;
    final PluginContext context;

    InteractionAd2LoadListener(TTAd ttAd, FullScreenAdConfig config, PluginContext context) {
        this.ttAd = ttAd;
        this.config = config;
        this.context = context;
    }

    @Override
    public void onError(int code, String message) {
        ttAd.reportEvent("InteractionAd2", config.codeId, "onError", code, message, null);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        ttAd.reportEvent("InteractionAd2", config.codeId, "onFullScreenVideoAdLoad", 0, "", ad.getMediaExtraInfo());
        // The listener is set before the show call, so show-time callbacks are delivered to it.
        ad.setFullScreenVideoAdInteractionListener(new InteractionAd2Listener(this, ad));
        ad.showFullScreenVideoAd(context);
    }

    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        // The null check lets a cached callback with no ad still produce an event, carrying null
        // extra info.
        ttAd.reportEvent("InteractionAd2", config.codeId, "onFullScreenVideoCached", 0, "", ad == null ? null : ad.getMediaExtraInfo());
    }
}
