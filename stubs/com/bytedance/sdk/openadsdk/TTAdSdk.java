/*
 * Stand-in for the ad SDK (ad service): start succeeds only after init with a non-empty app id.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static final class AdManager {
        public TTAdNative createAdNative(Activity activity) {
            return new TTAdNative(activity);
        }
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /**
     * Answers before returning, unlike the SDK, which calls back once its asynchronous startup
     * ends.
     */
    public static void start(Callback callback) {
        if (config == null || config.appId == null || config.appId.isEmpty()) {
            callback.fail(4000, "init with an app id first");
        } else {
            callback.success();
        }
    }

    public static AdManager getAdManager() {
        return new AdManager();
    }
}
