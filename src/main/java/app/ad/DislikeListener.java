/*
 * Reacts when a banner is dismissed. It clears the banner container, then asks the activity's
 * channel to run "hide". Showing and cancelling the dislike dialog do nothing, so the banner stays
 * after a cancel.
 */
package app.ad;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.idreamq.cartoon.girl.upper.MainActivity;

import bridge.ChannelBridge;
import app.ad.result.ResultCallback;

/**
 * Banner关闭回调
 */
public final class DislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final ViewGroup container;
    public final ResultCallback callback;

    public DislikeListener(FrameLayout container, ResultCallback callback) {
        this.container = container;
        this.callback = callback;
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // The container is cleared even without a callback; the hide call needs one.
        container.removeAllViews();
        if (callback != null) {
            // The callback's activity must be a MainActivity, or the cast throws
            // ClassCastException.
            ChannelBridge channel = ((MainActivity) callback.activity).channel;
            if (channel != null) {
                channel.invokeMethod("hide", null);
            }
        }
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onCancel() {
    }
}
