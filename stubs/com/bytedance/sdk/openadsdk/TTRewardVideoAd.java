package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Stand-in for the ad SDK's rewarded video (see TTAdSdk): no video plays; once shown it reports
 * show, complete, the reward and close on the main looper.
 */
public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    /** The reward that a code id is set up with on the ad platform; the stand-in has one for all. */
    private static final int REWARD_AMOUNT = 1;
    private static final String REWARD_NAME = "reward";
    private static final int REWARD_TYPE_BASE = 0;

    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return slot.toMap();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * As with the full-screen ad, the activity is ignored, unlike the SDK; skip, bar-click and
     * video-error events never fire.
     */
    public void showRewardVideoAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(true, REWARD_AMOUNT, REWARD_NAME, 0, "");
            listener.onRewardArrived(true, REWARD_TYPE_BASE, new Bundle());
            listener.onAdClose();
        });
    }
}
