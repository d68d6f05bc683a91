/*
 * Shows a rendered banner: its view goes into MainActivity's banner container and onSuccess is
 * reported; a render failure reports onFail. Show and click do nothing.
 */
package app.ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.idreamq.cartoon.girl.upper.MainActivity;

import app.ad.result.ResultCallback;

/**
 * Banner广告展示回调
 */
public final class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final ResultCallback callback;

    public BannerInteractionListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClicked(View view, int type) {
    }

    @Override
    public void onAdShow(View view, int type) {
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        if (callback != null) {
            callback.onFail();
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        if (callback != null) {
            ((MainActivity) callback.activity).bannerContainer.addView(view);
            callback.onSuccess();
        }
    }
}
