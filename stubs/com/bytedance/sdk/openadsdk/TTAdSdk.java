package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK (an outside ad service, not rebuilt here). init accepts a non-empty app
 * id of digits only; loads fail before a successful init or without a code id, and otherwise hand
 * over plain placeholder ads.
 */
public final class TTAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    private static boolean initSuccess;

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        boolean success = config.appId != null && config.appId.matches("[0-9]+");
        initSuccess = success;
        // Like the SDK, the outcome is reported on a later turn of the main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (success) callback.success();
            else callback.fail(4000, "invalid appId: " + config.appId);
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
