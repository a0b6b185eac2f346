/*
 * Handles the render and lifecycle callbacks of a native express interstitial, reporting each one
 * under "InteractionExpressAd". A successful render places the SDK's ad view in a white wrapper
 * layout with view id 111. The wrapper is horizontally centred in the plugin container, offset
 * from the top by the configured margin, and its close button gets an ExpressCloseClickListener.
 * onAdDismiss removes the same wrapper by id 111, and so does TTAd.interactionExpressAd when its
 * remove flag is set.
 */
package com.lt.plugin.ttad;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lt.plugin.PluginUtils;

final class InteractionExpressListener implements TTNativeExpressAd.AdInteractionListener {
    final InteractionExpressLoadListener loader;
    final TTNativeExpressAd ad;

    InteractionExpressListener(InteractionExpressLoadListener loader, TTNativeExpressAd ad) {
        this.loader = loader;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int adType) {
        loader.ttAd.reportEvent("InteractionExpressAd", loader.config.codeId, "onAdClicked", 0, "", ad.getMediaExtraInfo());
    }

    @Override
    public void onAdShow(View view, int adType) {
        loader.ttAd.reportEvent("InteractionExpressAd", loader.config.codeId, "onAdShow", 0, "", ad.getMediaExtraInfo());
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        loader.ttAd.reportEvent("InteractionExpressAd", loader.config.codeId, "onRenderFail", 0, "", ad.getMediaExtraInfo());
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        loader.ttAd.reportEvent("InteractionExpressAd", loader.config.codeId, "onRenderSuccess", 0, "", ad.getMediaExtraInfo());

        ViewGroup container = loader.context.getContainer();
        // With no container there is nowhere to attach the view, so the render is reported but
        // nothing is shown.
        if(container == null) return;

        FrameLayout layout = container.findViewById(111);
        FrameLayout.LayoutParams lp;

        // Looking the wrapper up by id keeps at most one of them in the container. A new wrapper
        // is inflated only when none exists. Otherwise the existing one is detached and its layout
        // params are reused, so it can be added back holding the new ad.
        if(layout == null) {
            layout = (FrameLayout) View.inflate(loader.context, LayoutRes.plg_general_native, null);
            layout.setId(111);
            layout.setBackgroundColor(Color.WHITE);

            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
        } else {
            container.removeView(layout);
            lp = (FrameLayout.LayoutParams) layout.getLayoutParams();
        }

        ViewGroup adContainer = layout.findViewById(IdRes.native_container);
        // Clearing first drops any earlier ad view, so the slot holds only this render's view.
        adContainer.removeAllViews();
        adContainer.addView(view);

        // Negative top values are clamped to 0 before the dp-to-pixel conversion. For example, top
        // = 60 gives 60 dp in pixels, while top = -10 gives 0.
        lp.topMargin = PluginUtils.dpToPx(loader.context, Math.max(loader.config.top, 0));

        container.addView(layout, lp);

        layout.findViewById(IdRes.native_close).setOnClickListener(new ExpressCloseClickListener(this, container, layout));
    }

    @Override
    public void onAdDismiss() {
        loader.ttAd.reportEvent("InteractionExpressAd", loader.config.codeId, "onAdDismiss", 0, "", ad.getMediaExtraInfo());

        ViewGroup container = loader.context.getContainer();
        if(container == null) return;

        View view = container.findViewById(111);
        if(view != null) container.removeView(view);
    }
}
