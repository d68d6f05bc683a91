/*
 * Handles banner ad loading. Only the first ad in the list is used. It is stored in
 * AdManager.bannerAds under the activity's hashCode, given interaction and dislike listeners, and
 * rendered. A load error, an empty or null list, or a null first entry each report onFail only,
 * with no onComplete.
 */
package app.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.ad.result.ResultCallback;

/**
 * Banner广告加载回调
 */
public final class BannerAdListener implements TTAdNative.NativeExpressAdListener {
    public final ResultCallback callback;
    public final Activity activity;
    public final ViewGroup container;

    public BannerAdListener(ResultCallback callback, Activity activity, FrameLayout container) {
        this.callback = callback;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onError(int code, String msg) {
        Log.w("csjAd", "loadBannerExpressAd error, code: " + code + ", msg: " + msg);
        if (callback != null) {
            callback.onFail();
        }
    }

    @Override
    public void onNativeExpressAdLoad(List ads) {
        // A null list and an empty one are treated alike: both are logged and reported as a
        // failure.
        if (ads == null || ads.isEmpty()) {
            Log.w("csjAd", "load banner fail empty");
            if (callback != null) {
                callback.onFail();
            }
        } else {
            // Any ads after the first are ignored.
            TTNativeExpressAd ad = (TTNativeExpressAd) ads.get(0);
            if (ad != null) {
                AdManager.bannerAds.put(activity.hashCode(), ad);
                ad.setExpressInteractionListener(new BannerInteractionListener(callback));
                // The cast always succeeds, since the constructor accepts only a FrameLayout
                // container.
                ad.setDislikeCallback(activity, new DislikeListener((FrameLayout) container, callback));
                ad.render();
            } else {
                Log.w("csjAd", "load banner fail null");
                if (callback != null) {
                    callback.onFail();
                }
            }
        }
    }
}
