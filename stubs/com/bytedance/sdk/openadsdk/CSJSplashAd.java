package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's splash ad (see TTAdSdk): a plain placeholder, described as "ad", that
 * fills the container; a click on it reports click, and it closes when SHOW_MS have passed.
 */
public class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    static final long SHOW_MS = 3000;
    private static final int CLOSE_TYPE_COUNTDOWN = 2;

    private SplashAdListener listener;

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Draws a plain coloured view and closes it on a timer, unlike the SDK's splash, which shows
     * real ad content with its own countdown and skip button.
     */
    public void showSplashView(ViewGroup container) {
        View view = new View(container.getContext());
        view.setBackgroundColor(Color.rgb(0xFB, 0x8C, 0x00));
        view.setContentDescription("ad");
        view.setOnClickListener(v -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) listener.onSplashAdClose(this, CLOSE_TYPE_COUNTDOWN);
        }, SHOW_MS);
    }
}
