/*
 * Receives the result of an express interstitial load started by TTAd.interactionExpressAd and
 * reports it under "InteractionExpressAd". A successful load starts rendering. The ad reaches the
 * screen later, in InteractionExpressListener.onRenderSuccess.
 */
package com.lt.plugin.ttad;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lt.plugin.PluginContext;
import com.lt.plugin.ttad.model.InteractionExpressConfig;

import java.util.List;

final class InteractionExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    final TTAd ttAd;
    final InteractionExpressConfig config;
    final PluginContext context;

    InteractionExpressLoadListener(TTAd ttAd, InteractionExpressConfig config, PluginContext context) {
        this.ttAd = ttAd;
        this.config = config;
        this.context = context;
    }

    @Override
    public void onError(int code, String message) {
        ttAd.reportEvent("InteractionExpressAd", config.codeId, "onError", code, message, null);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list ends here with no event. Only the first ad is used, matching the
        // single ad the request asks for.
        if(ads == null || ads.size() == 0) return;

        TTNativeExpressAd ad = ads.get(0);
        ttAd.reportEvent("InteractionExpressAd", config.codeId, "onNativeExpressAdLoad", 0, "", ad.getMediaExtraInfo());

        ad.setExpressInteractionListener(new InteractionExpressListener(this, ad));
        // render runs after the listener is set, so the render result reaches onRenderSuccess or
        // onRenderFail.
        ad.render();
    }

}
