/*
 * Turns reward video events into outcome calls. Only reward arrival and video errors report
 * anything. A verified reward marks config.hasReward and reports onSuccess. An unverified reward or
 * a video error reports onFail. Each of these then reports onComplete. Closing or skipping without
 * a reward arrival reports nothing.
 */
package app.ad;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.ad.config.AdConfig;
import app.ad.result.ResultCallback;

/**
 * 激励广告播放回调
 */
public final class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final AdCallback callback;
    public final AdConfig config;

    public RewardInteractionListener(ResultCallback callback, AdConfig config) {
        this.callback = callback;
        this.config = config;
    }

    @Override
    public void onAdVideoBarClick() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onVideoComplete() {
    }

    /**
     * Playback errors end the flow as a failure, onFail then onComplete.
     */
    @Override
    public void onVideoError() {
        if (callback != null) {
            callback.onFail();
            callback.onComplete();
        }
    }

    @Override
    public void onRewardVerify(boolean serverVerify, int amount, String name, int code, String msg) {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onRewardArrived(boolean serverVerify, int code, Bundle bundle) {
        if (serverVerify) {
            // The reward flag is set before the null check, so it is recorded even when no
            // callback is waiting; config must be non-null here.
            config.hasReward = true;
            if (callback == null) return;
            callback.onSuccess();
        } else {
            // Without a callback both branches return early, so onComplete runs only when a
            // callback exists.
            if (callback == null) return;
            callback.onFail();
        }
        callback.onComplete();
    }
}
