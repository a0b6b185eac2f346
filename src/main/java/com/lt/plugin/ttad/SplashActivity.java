/*
 * Loads one portrait splash ad for the given code id through the CSJ SDK and reports the outcome
 * to the base class through onSplashResult. On a successful render it shows the ad in the supplied
 * container, and it finishes the activity on click or close. A load that succeeds but has not yet
 * rendered reports nothing.
 */
package com.lt.plugin.ttad;

import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lt.plugin.AdActivityBase;

/**
 * Splash screen that loads and shows a CSJ splash ad.
 */
public class SplashActivity extends AdActivityBase {

    @Override
    protected void showSplashAd(final ViewGroup container, String codeId, int timeout) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(1080, 1920)
                .setImageAcceptedSize(1080, 1920)
                .build();

        // The ad loader is created for this activity, and timeout is passed unchanged to the SDK
        // as its load timeout.
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // The failure is reported before logging; a null error still logs the event name
                // with empty detail.
                onSplashResult(false);
                Log.e("YM-TTAD", "onSplashLoadFail " + (csjAdError != null ? csjAdError.getCode() + ": " + csjAdError.getMsg() : ""));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // A null ad reaching the render callback is handled the same as a render failure.
                if (csjSplashAd == null) {
                    onSplashResult(false);
                } else {
                    onSplashResult(true);

                    csjSplashAd.showSplashView(container);

                    // The listener is attached only after the view is placed in the container.
                    csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        @Override
                        public void onSplashAdShow(CSJSplashAd csjSplashAd) {

                        }

                        @Override
                        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                            // A click finishes the activity exactly as a close does.
                            finish();
                        }

                        @Override
                        public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                onSplashResult(false);
                Log.e("YM-TTAD", "onSplashRenderFail " + (csjAdError != null ? csjAdError.getCode() + ": " + csjAdError.getMsg() : ""));
            }
        }, timeout);
    }

}
