/*
 * Handles splash ad loading and rendering into a given container. A loaded ad is recorded in
 * AdManager.splashViews and shown. When rendering succeeds, the SplashCloseListener passed in is
 * attached, so the close reports success. A null ad, a load failure and a render failure each end
 * the flow with onFail followed by onComplete.
 */
package app.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import app.ad.flow.AdFlowCallback;

/**
 * 开屏广告加载回调
 */
public final class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
    public final AdCallback callback;
    public final Activity activity;
    public final ViewGroup container;
    public final CSJSplashAd.SplashAdListener listener;

    public SplashLoadListener(AdFlowCallback callback, Activity activity, ViewGroup container, SplashCloseListener listener) {
        this.callback = callback;
        this.activity = activity;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
        if (ad == null) {
            if (callback != null) {
                callback.onFail();
                callback.onComplete();
            }
        } else {
            // Keyed by the activity's hashCode, so a later splash for the same activity replaces
            // this entry.
            AdManager.splashViews.put(activity.hashCode(), ad);
            View view = ad.getSplashView();
            if (view != null) {
                // A View can have only one parent, so the splash view is detached from any earlier
                // parent before being shown again.
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
            }
            ad.showSplashView(container);
        }
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        Log.w("csjAd", "load splash ad error, code: " + error.getCode() + ", msg: " + error.getMsg());
        if (callback != null) {
            callback.onFail();
            callback.onComplete();
        }
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        // The close listener is attached only after rendering, so a splash that fails to render
        // never reports success.
        ad.setSplashAdListener(listener);
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        // The error object is dereferenced without a check, so the SDK is expected to pass a
        // non-null error here.
        Log.w("csjAd", "render splash fail, code: " + error.getCode() + ", msg: " + error.getMsg());
        if (callback != null) {
            callback.onFail();
            callback.onComplete();
        }
    }
}
