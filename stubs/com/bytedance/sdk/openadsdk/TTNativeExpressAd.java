package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * Stand-in for the ad SDK's express ad (see TTAdSdk): render gives a plain placeholder view of the
 * slot's express size, in dp.
 */
public class TTNativeExpressAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }

    private final AdSlot slot;
    private final Context context;
    private AdInteractionListener listener;

    TTNativeExpressAd(AdSlot slot, Context context) {
        this.slot = slot;
        this.context = context;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return slot.toMap();
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        float width = slot.getExpressWidth();
        float height = slot.getExpressHeight();
        float density = context.getResources().getDisplayMetrics().density;
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        view.setLayoutParams(new FrameLayout.LayoutParams(Math.round(width * density), Math.round(height * density)));
        // Show, click and dismiss never fire here, unlike the SDK, which reports them as the ad is
        // seen, tapped or closed.
        listener.onRenderSuccess(view, width, height);
    }
}
