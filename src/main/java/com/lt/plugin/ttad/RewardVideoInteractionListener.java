/*
 * Reports every playback and reward callback of a shown reward video ad under "RewardVideoAd".
 * Each event carries the loader's code id, code 0 and the ad's media extra info. The two reward
 * callbacks pack their details into the message text, where the other events leave the message
 * empty. RewardVideoLoadListener creates one instance per loaded ad.
 */
package com.lt.plugin.ttad;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

final class RewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    final RewardVideoLoadListener loader;
    final TTRewardVideoAd ad;

    RewardVideoInteractionListener(RewardVideoLoadListener loader, TTRewardVideoAd ad) {
        this.loader = loader;
        this.ad = ad;
    }

    @Override
    public void onAdShow() {
        loader.ttAd.reportEvent("RewardVideoAd", loader.config.codeId, "onAdShow", 0, "", ad.getMediaExtraInfo());
    }

    @Override
    public void onAdVideoBarClick() {
        loader.ttAd.reportEvent("RewardVideoAd", loader.config.codeId, "onAdVideoBarClick", 0, "", ad.getMediaExtraInfo());
    }

    @Override
    public void onAdClose() {
        loader.ttAd.reportEvent("RewardVideoAd", loader.config.codeId, "onAdClose", 0, "", ad.getMediaExtraInfo());
    }

    @Override
    public void onVideoComplete() {
        loader.ttAd.reportEvent("RewardVideoAd", loader.config.codeId, "onVideoComplete", 0, "", ad.getMediaExtraInfo());
    }

    @Override
    public void onVideoError() {
        loader.ttAd.reportEvent("RewardVideoAd", loader.config.codeId, "onVideoError", 0, "", ad.getMediaExtraInfo());
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        // The message reads like "verify:true, amount:10, name:coin". errorCode and errorMsg are
        // not included in the event.
        loader.ttAd.reportEvent("RewardVideoAd", loader.config.codeId, "onRewardVerify", 0, "verify:" + rewardVerify + ", amount:" + rewardAmount + ", name:" + rewardName, ad.getMediaExtraInfo());
    }

    @Override
    public void onSkippedVideo() {
        loader.ttAd.reportEvent("RewardVideoAd", loader.config.codeId, "onSkippedVideo", 0, "", ad.getMediaExtraInfo());
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        // Here rewardType fills the "amount" slot, so a valid reward of type 0 gives "verify:true,
        // amount:0". extraInfo is not reported.
        loader.ttAd.reportEvent("RewardVideoAd", loader.config.codeId, "onRewardArrived", 0, "verify:" + isRewardValid + ", amount:" + rewardType, ad.getMediaExtraInfo());
    }
}
