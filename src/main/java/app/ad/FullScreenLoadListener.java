/*
 * Handles full-screen video loading. The ad is shown only after the cached callback carrying the
 * ad object. It is stored in AdManager.fullScreenAds under the activity's hashCode, wired to a
 * FullScreenVideoListener with the same callback, and played. A load error or a null cached ad is
 * logged and reported as onFail then onComplete.
 */
package app.ad;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * 全屏视频广告加载回调
 */
public final class FullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public final AdCallback callback;
    public final Activity activity;

    public FullScreenLoadListener(AdCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * Loading alone shows nothing; playback waits for the cached callback with the ad.
     */
    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
    }

    @Override
    public void onError(int code, String msg) {
        Log.w("csjAd", "load interaction ad error, code: " + code + ", msg: " + msg);
        if (callback != null) {
            callback.onFail();
            callback.onComplete();
        }
    }

    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        if (ad != null) {
            // A later ad for the same activity replaces this entry.
            AdManager.fullScreenAds.put(activity.hashCode(), ad);
            ad.setFullScreenVideoAdInteractionListener(new FullScreenVideoListener(callback));
            ad.showFullScreenVideoAd(activity);
        } else {
            // A null cached ad is logged and reported the same way as a load error.
            Log.w("csjAd", "load interaction ad onFullScreenVideoCached fail, null");
            if (callback != null) {
                callback.onFail();
                callback.onComplete();
            }
        }
    }
}
