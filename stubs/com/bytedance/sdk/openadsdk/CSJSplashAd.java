/*
 * Stand-in for the ad SDK (ad service): a splash ad whose view is a plain label. Shown in a
 * container, it closes itself a few seconds later on the main looper, as when its countdown ends.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class CSJSplashAd {
    public static final long SHOW_MILLIS = 3000;
    /** The close type when the countdown ends. */
    public static final int COUNTDOWN_OVER = 3;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int type);
    }

    private final TextView view;
    private SplashAdListener listener;

    CSJSplashAd(Context context, String codeId) {
        view = new TextView(context);
        view.setText("Ad " + codeId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x1e, 0x40, 0x8c));
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) {
                listener.onSplashAdClose(this, COUNTDOWN_OVER);
            }
        }, SHOW_MILLIS);
    }
}
