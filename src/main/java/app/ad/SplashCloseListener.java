package app.ad;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import app.ad.flow.AdFlowCallback;

/**
 * 开屏广告关闭回调
 */
public final class SplashCloseListener implements CSJSplashAd.SplashAdListener {
    public final AdCallback callback;
    public final ViewGroup container;

    /**
     * The AdFlowCallback is stored as an AdCallback, so it has to implement that interface.
     */
    public SplashCloseListener(AdFlowCallback callback, ViewGroup container) {
        this.callback = callback;
        this.container = container;
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int type) {
        if (callback != null) {
            callback.onSuccess();
            callback.onComplete();
        }
        // The container is cleared whether or not a callback exists, so it must be non-null.
        // Closing counts as success: onSuccess then onComplete.
        container.removeAllViews();
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
    }
}
