package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Stand-in for the ad SDK's loader (see TTAdSdk). It answers at once: an error before a successful
 * init or without a code id, else a new placeholder ad made from the slot.
 */
public class TTAdNative {
    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** Reports to onError why the slot can't be loaded and returns true, or returns false. */
    private static boolean refused(AdSlot slot, BiConsumer<Integer, String> onError) {
        // Refusal here depends only on init and the code id. The SDK's loader can also fail for
        // network or fill reasons, which never happen in this stub.
        if (!TTAdSdk.isInitSuccess()) onError.accept(40000, "sdk not initialized");
        else if (TextUtils.isEmpty(slot.getCodeId())) onError.accept(40004, "empty codeId");
        else return false;
        return true;
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (refused(slot, listener::onError)) return;
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached(ad);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (refused(slot, listener::onError)) return;
        TTRewardVideoAd ad = new TTRewardVideoAd(slot);
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached(ad);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (refused(slot, listener::onError)) return;
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(slot, context)));
    }

    /** The stand-in loads at once, so the timeout never runs out. */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        if (refused(slot, (code, msg) -> listener.onSplashLoadFail(new CSJAdError(code, msg)))) return;
        listener.onSplashLoadSuccess();
        listener.onSplashRenderSuccess(new CSJSplashAd());
    }
}
