/*
 * The full-screen splash-ad screen: it starts the ad SDK, loads the splash ad into its container,
 * and finishes when the splash flow ends or the SDK does not start.
 */
package com.idreamq.app.ad.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.ad.AdManager;
import app.ad.SplashCloseListener;
import app.ad.SplashLoadListener;
import app.ad.StartListener;
import app.ad.config.AdConfig;
import app.ad.flow.AdFlowCallback;

public class FullscreenActivity extends Activity {
    /** How long the SDK may take to load the splash ad, in milliseconds. */
    public static final int SPLASH_TIMEOUT = 3500;

    public FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
        AdFlowCallback flow = new AdFlowCallback(this);
        AdManager.initSdk(this, AdConfig.get(), new StartListener() {
            @Override
            public void success() {
                AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.get().splashCodeId).build();
                TTAdSdk.getAdManager().createAdNative(FullscreenActivity.this).loadSplashAd(slot,
                        new SplashLoadListener(flow, FullscreenActivity.this, container, new SplashCloseListener(flow, container)),
                        SPLASH_TIMEOUT);
            }

            @Override
            public void onFail() {
                finish();
            }
        });
    }
}
