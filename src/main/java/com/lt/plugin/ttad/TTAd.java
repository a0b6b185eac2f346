/*
 * Plugin entry point that starts the ad SDK and turns script calls into ad load requests. init or
 * initFromApplication must run first, because they set the initialized flag that checkReady and
 * showSplash test. Each show method parses its JSON into a config, builds an AdSlot and hands the
 * SDK a per-type load listener that holds this object. All later SDK callbacks therefore come back
 * through reportEvent as plugin events keyed by ad type, not through the call's callback.
 */
package com.lt.plugin.ttad;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lt.plugin.AdActivityBase;
import com.lt.plugin.IPluginApplicationInit;
import com.lt.plugin.PluginBase;
import com.lt.plugin.PluginCallback;
import com.lt.plugin.PluginContext;
import com.lt.plugin.PluginResult;
import com.lt.plugin.PluginUtils;
import com.lt.plugin.SplashCapable;
import com.lt.plugin.ttad.model.AppInitConfig;
import com.lt.plugin.ttad.model.FullScreenAdConfig;
import com.lt.plugin.ttad.model.InteractionExpressConfig;
import com.lt.plugin.ttad.model.RewardVideoConfig;

import org.json.JSONObject;

public class TTAd extends PluginBase implements IPluginApplicationInit, SplashCapable {

    /**
     * Becomes true as soon as initSdk has called TTAdSdk.init, before success or failure is known.
     * It means initialization was started, not that it succeeded.
     */
    private boolean initialized = false;

    //初始化SDK
    public void init(JSONObject jsonObject, PluginContext context, PluginCallback callback) {
        AppInitConfig appInitConfig = PluginUtils.fromJson(jsonObject.toString(), AppInitConfig.class);
        // A missing appId or appName replies with code 1 and never reaches the SDK.
        if (appInitConfig == null || TextUtils.isEmpty(appInitConfig.appId) || TextUtils.isEmpty(appInitConfig.appName)) {
            PluginResult.reply(1, "missing params", callback);
            return;
        }
        initSdk(context, appInitConfig, callback);
    }

    //展示全屏半插
    public void interactionAd2(JSONObject jsonObject, PluginContext context, PluginCallback callback) {
        // When checkReady returns true it has already replied with code 1, so the method only
        // needs to return.
        if (checkReady(callback)) return;

        FullScreenAdConfig config = PluginUtils.fromJson(jsonObject.toString(), FullScreenAdConfig.class);
        // An unparseable config ends the call here with no reply. On success, results arrive only
        // as events from the load listener.
        if(config == null) return;

        AdSlot.Builder b = new AdSlot.Builder();
        b.setCodeId(config.codeId);
        b.setSupportDeepLink(true);
        // This variant always enables deep links and uses a 500 by 500 image size, while
        // fullScreenVideoAd reads both from the config.
        b.setImageAcceptedSize(500, 500);
        // 2 = horizontal, 1 = vertical
        b.setOrientation("HORIZONTAL".equals(config.orientation) ? 2 : 1);
        b.setAdLoadType(TTAdLoadType.LOAD);
        AdSlot adSlot = b.build();

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        adNative.loadFullScreenVideoAd(adSlot, new InteractionAd2LoadListener(this, config, context));
    }

    //展示全屏全插
    public void fullScreenVideoAd(JSONObject jsonObject, PluginContext context, PluginCallback callback) {
        if (checkReady(callback)) return;

        FullScreenAdConfig config = PluginUtils.fromJson(jsonObject.toString(), FullScreenAdConfig.class);
        if(config == null) return;

        AdSlot.Builder b = new AdSlot.Builder();
        b.setCodeId(config.codeId);
        b.setSupportDeepLink(config.supportDeepLink);
        b.setImageAcceptedSize(config.acceptedWidth, config.acceptedHeight);
        // Only the exact string "HORIZONTAL" selects 2. Null, "horizontal" or any other value
        // selects 1.
        b.setOrientation("HORIZONTAL".equals(config.orientation) ? 2 : 1);
        b.setAdLoadType(TTAdLoadType.LOAD);

        AdSlot adSlot = b.build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        adNative.loadFullScreenVideoAd(adSlot, new FullScreenLoadListener(this, config, context));
    }

    //展示激励视频
    public void rewardVideoAd(JSONObject jsonObject, PluginContext context, PluginCallback callback) {
        if (checkReady(callback)) return;

        RewardVideoConfig config = PluginUtils.fromJson(jsonObject.toString(), RewardVideoConfig.class);
        if(config == null) return;

        AdSlot.Builder b = new AdSlot.Builder();
        b.setCodeId(config.codeId);
        b.setSupportDeepLink(config.supportDeepLink);
        b.setAdCount(config.adCount);
        b.setImageAcceptedSize(config.acceptedWidth, config.acceptedHeight);
        // userId and mediaExtra are passed unchanged to the SDK with this request.
        b.setUserID(config.userId);
        b.setOrientation("HORIZONTAL".equals(config.orientation) ? 2 : 1);
        b.setMediaExtra(config.mediaExtra);
        b.setAdLoadType(TTAdLoadType.LOAD);
        AdSlot adSlot = b.build();

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        adNative.loadRewardVideoAd(adSlot, new RewardVideoLoadListener(this, config, context));
    }

    //展示平插
    public void interactionExpressAd(JSONObject jsonObject, PluginContext context, PluginCallback callback) {
        if (checkReady(callback)) return;

        InteractionExpressConfig config = PluginUtils.fromJson(jsonObject.toString(), InteractionExpressConfig.class);
        if(config == null) return;

        // With remove set, the call only tears down. It removes the id-111 wrapper placed by
        // InteractionExpressListener, reports onAdClose with an empty code id and null extra info,
        // replies 0 and loads nothing. If no wrapper exists, it replies 0 without any event.
        if(config.remove) {
            ViewGroup parent = context.getContainer();
            if(parent != null) {
                View view = parent.findViewById(111);
                if(view != null) {
                    parent.removeView(view);
                    reportEvent("InteractionExpressAd", "", "onAdClose", 0, "", null);
                }
            }

            PluginResult.reply(0, "", callback);
            return;
        }

        AdSlot.Builder b = new AdSlot.Builder();
        b.setCodeId(config.codeId);
        b.setSupportDeepLink(true);
        // One ad is requested, and InteractionExpressLoadListener uses only the first ad in the
        // returned list.
        b.setAdCount(1);
        b.setExpressViewAcceptedSize(config.expressWidth, config.expressHeight);
        b.setImageAcceptedSize(640, 320);
        b.setAdLoadType(TTAdLoadType.LOAD);
        AdSlot adSlot = b.build();

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        adNative.loadInteractionExpressAd(adSlot, new InteractionExpressLoadListener(this, config, context));
    }

    @Override
    public void initFromApplication(Application context) {
        // Reads the app id and name from string resources and passes a null callback. Any SDK
        // failure therefore only reaches the error log in the fail handler.
        if(context == null) return;

        AppInitConfig cfg = new AppInitConfig();
        cfg.appId = context.getString(StringRes.p_ttad_app_id);
        cfg.appName = context.getString(StringRes.p_ttad_app_name);
        initSdk(context, cfg, null);
    }

    @Override
    public boolean showSplash(PluginContext context) {
        // Splash needs initSdk to have run. An empty splash code id resource also turns splash off
        // by returning false.
        if(!initialized) {
            return false;
        }

        String codeId = context.getString(StringRes.p_ttad_splash_id);
        if(TextUtils.isEmpty(codeId)) return false;

        // The boolean resource is passed on to SplashActivity as the bottom-placement flag.
        boolean isBottom = context.getResources().getBoolean(BoolRes.p_ttad_bottom);
        AdActivityBase.start(context, SplashActivity.class, isBottom, 5000, codeId);
        return true;
    }

    private void initSdk(Context context, AppInitConfig config, final PluginCallback callback) {
        // A repeat call never restarts the SDK. It replies 0 if TTAdSdk.isInitSuccess() is true at
        // that moment, else 1.
        if (initialized) {
            PluginResult.reply(TTAdSdk.isInitSuccess() ? 0 : 1, "", callback);
            return;
        }
        // Invalid input returns with no reply at all. init has already checked the same fields,
        // and initFromApplication passes no callback.
        if (context == null || config == null || TextUtils.isEmpty(config.appId) || TextUtils.isEmpty(config.appName)) {
            return;
        }

        TTAdConfig.Builder b = new TTAdConfig.Builder();
        b.appId(config.appId);
        b.appName(config.appName);
        b.useTextureView(false);
        b.titleBarTheme(1);
        b.allowShowNotify(true);
        b.directDownloadNetworkType(4, 5);
        b.supportMultiProcess(false);

        TTAdSdk.init(context.getApplicationContext(), b.build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                if (callback != null) {
                    // Success uses the reply form without a code, while failure replies with code
                    // 1 and the SDK's code and message joined by a space.
                    PluginResult.reply("", callback);
                }
            }

            @Override
            public void fail(int code, String message) {
                PluginUtils.logError(context, "穿山甲初始化失败: " + code + " " + message);
                if (callback != null) {
                    PluginResult.reply(1, code + " " + message, callback);
                }
            }
        });

        // The flag is set right after the init call returns. A failed init still leaves it true,
        // so later ad calls pass checkReady and later init calls only report status.
        initialized = true;
    }

    private boolean checkReady(PluginCallback callback) {
        // The result is inverted: false means ready. true means not ready, and code 1 has already
        // been sent to the callback.
        if (initialized) return false;

        PluginResult.reply(1, "has not been initialized", callback);
        return true;
    }

    final void reportEvent(String eventType, String codeId, String event, int code, String message, Object extra_info) {
        // Builds five entries: action holds the SDK callback name, and code, message and
        // extra_info carry its details. eventType groups events by ad kind, for example
        // "RewardVideoAd" with action "onAdClose".
        PluginUtils.EventParams eventParams = PluginUtils.newEventParams(5);
        eventParams.put("action", event);
        eventParams.put("codeId", codeId);
        eventParams.put("code", code);
        eventParams.put("message", message);
        eventParams.put("extra_info", extra_info);

        super.sendEvent(eventType, eventParams.build());
    }
}
