/*
 * Receives the ad SDK start result. On success it sets AdManager.initialized, so later initSdk
 * calls skip init. On failure it logs under the csjAd tag and reports onFail, leaving the flag
 * false so the next initSdk call retries.
 */
package app.ad;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 广告 SDK 初始化回调
 */
public final class SdkInitListener implements TTAdSdk.Callback {
    public final StartListener callback;

    public SdkInitListener(StartListener callback) {
        this.callback = callback;
    }

    @Override
    public void success() {
        // The flag is set before the callback runs, so code inside success already sees the SDK as
        // started.
        AdManager.initialized = true;
        if (callback != null) {
            callback.success();
        }
    }

    @Override
    public void fail(int code, String msg) {
        Log.w("csjAd", "csj ad start fail, code: " + code + ", msg: " + msg);
        if (callback != null) {
            callback.onFail();
        }
    }
}
