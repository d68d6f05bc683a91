/*
 * Forwards only video completion to the AdCallback, as onComplete, and does nothing when the
 * callback is null. Show, close, click and skip are no-ops, so a skipped or closed video reports
 * nothing.
 */
package app.ad;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * 全屏视频播放回调
 */
public final class FullScreenVideoListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final AdCallback callback;

    public FullScreenVideoListener(AdCallback callback) {
        this.callback = callback;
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
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void onSkippedVideo() {
    }
}
