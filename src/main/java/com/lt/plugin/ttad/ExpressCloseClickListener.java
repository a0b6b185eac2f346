/*
 * Removes the express ad's wrapper layout from the plugin container when its close button is
 * tapped, then reports an onAdClose event under "InteractionExpressAd" through the loader's TTAd,
 * with the ad's media extra info.
 */
package com.lt.plugin.ttad;

import android.view.View;
import android.view.ViewGroup;

final class ExpressCloseClickListener implements View.OnClickListener {
    final InteractionExpressListener listener;
    final ViewGroup group;
    final View layout;

    ExpressCloseClickListener(InteractionExpressListener listener, ViewGroup group, View layout) {
        this.listener = listener;
        this.group = group;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        group.removeView(layout);
        InteractionExpressLoadListener loader = listener.loader;
        loader.ttAd.reportEvent("InteractionExpressAd", loader.config.codeId, "onAdClose", 0, "", listener.ad.getMediaExtraInfo());
    }
}
