/*
 * The app's start: a FlutterActivity that attaches the ad and device info plugins and opens the
 * app's own channel, on which "showBanner" loads a banner into a container over the bottom of the
 * content.
 */
package com.idreamq.cartoon.girl.upper;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ad.AdManager;
import app.ad.config.AdConfig;
import app.ad.flutter.AdPlugin;
import app.ad.result.ResultCallback;
import app.device.info.DeviceInfoPlugin;
import bridge.ChannelBridge;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

public class MainActivity extends FlutterActivity {
    public ChannelBridge channel;
    public FrameLayout bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container is made after super.onCreate and added with addContentView, so it lies
        // over the Flutter content instead of replacing it: full width, its own height, pinned to
        // the bottom by Gravity.BOTTOM.
        bannerContainer = new FrameLayout(this);
        addContentView(bannerContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        flutterEngine.getPlugins().add(new AdPlugin());
        flutterEngine.getPlugins().add(new DeviceInfoPlugin());
        // The app's channel is opened on the engine's Dart executor messenger under
        // ChannelBridge.NAME.
        channel = new ChannelBridge(flutterEngine.getDartExecutor().getBinaryMessenger());
        channel.setMethodCallHandler((call, result) -> {
            if ("showBanner".equals(call.method)) {
                ResultCallback callback = new ResultCallback(result, 1);
                // activity must be set before loading, because BannerInteractionListener casts it
                // to MainActivity to reach bannerContainer when the banner renders.
                callback.activity = this;
                // The Flutter result is answered later and once, by callback: true when the banner
                // renders, false on a render failure.
                AdManager.loadBanner(this, AdConfig.get(), callback, bannerContainer);
            } else {
                // Every other method name is answered notImplemented, so no call is left without a
                // reply.
                result.notImplemented();
            }
        });
    }
}
