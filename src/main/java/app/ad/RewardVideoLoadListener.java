/*
 * Handles reward video loading. The ad is shown only after the cached callback carrying the ad
 * object arrives. It is then stored in AdManager.rewardAds under the activity's hashCode, given a
 * RewardInteractionListener and played. A load error or a null cached ad reports onFail then
 * onComplete.
 */
package app.ad;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.ad.config.AdConfig;
import app.ad.result.ResultCallback;

/**
 * 激励视频广告加载回调
 */
public final class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    public final AdCallback callback;
    public final Activity activity;
    public final AdConfig config;

    public RewardVideoLoadListener(ResultCallback callback, Activity activity, AdConfig config) {
        this.callback = callback;
        this.activity = activity;
        this.config = config;
    }

    @Override
    public void onError(int code, String msg) {
        Log.w("csjAd", "load reward ad error, code: " + code + ", msg: " + msg);
        if (callback != null) {
            callback.onFail();
            callback.onComplete();
        }
    }

    /**
     * Loading alone is not enough: showing waits for the cached callback below.
     */
    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        if (ad != null) {
            AdManager.rewardAds.put(activity.hashCode(), ad);
            // The cast back to ResultCallback succeeds because the constructor accepts only a
            // ResultCallback; the same config travels on so a verified reward can be recorded.
            ad.setRewardAdInteractionListener(new RewardInteractionListener((ResultCallback) callback, config));
            ad.showRewardVideoAd(activity);
        } else if (callback != null) {
            callback.onFail();
            callback.onComplete();
        }
    }
}
