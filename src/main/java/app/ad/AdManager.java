/*
 * Static entry points and shared state for the ad SDK. initSdk starts the SDK once and records the
 * result through SdkInitListener. Ad loads hand their results to listener classes, which store
 * each shown ad in one of the maps below, keyed by the hosting activity's hashCode, before showing
 * it.
 */
package app.ad;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import app.ad.config.AdConfig;
import app.ad.result.ResultCallback;

/**
 * 广告管理静态方法
 */
public abstract class AdManager {
    /**
     * Set true by SdkInitListener.success; while it is false, each initSdk call runs init and
     * start again.
     */
    public static boolean initialized = false;
    /**
     * The maps hold the latest ad of each kind per activity hashCode; a new ad replaces the
     * earlier entry.
     */
    public static final ArrayMap splashViews = new ArrayMap();
    public static final ArrayMap bannerAds = new ArrayMap();
    public static final ArrayMap rewardAds = new ArrayMap();
    public static final ArrayMap fullScreenAds = new ArrayMap();

    public static void initSdk(Context ctx, AdConfig config, StartListener callback) {
        if (initialized) {
            // When the SDK has already started, success is reported before initSdk returns;
            // callback must be non-null on this path.
            callback.success();
        } else {
            // init configures the SDK with the app id, and start then reports its outcome to
            // SdkInitListener.
            TTAdSdk.init(ctx, new TTAdConfig.Builder().appId(config.appId).build());
            TTAdSdk.start(new SdkInitListener(callback));
        }
    }

    public static void loadFullScreenVideo(Activity activity, AdConfig config, AdCallback callback) {
        // The slot uses the configured code id, muted playback at volume 0.7 and bid notification.
        // The result goes to FullScreenLoadListener, which shows the ad once it is cached.
        AdSlot slot = new AdSlot.Builder().setCodeId(config.fullScreenCodeId).setOrientation(1).setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setVolume(0.7f).setBidNotify(true).build()).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(slot, new FullScreenLoadListener(callback, activity));
    }

    public static void loadBanner(Activity activity, AdConfig config, ResultCallback callback, FrameLayout container) {
        // The slot uses the configured banner code id; BannerAdListener renders the first ad into
        // the container.
        AdSlot slot = new AdSlot.Builder().setCodeId(config.bannerCodeId).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(slot, new BannerAdListener(callback, activity, container));
    }
}
