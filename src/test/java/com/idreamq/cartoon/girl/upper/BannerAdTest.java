/*
 * Checks showBanner on the ChannelBridge.NAME channel: with a code id the stub banner's view
 * becomes the first child of the banner container, and a click, which the stub treats as choosing
 * close in the dislike menu, must empty the container and log a hide message. An empty banner code
 * id must answer false and add nothing; finally puts the id back on the shared AdConfig.
 */
package com.idreamq.cartoon.girl.upper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.ad.AdManager;
import app.ad.config.AdConfig;
import bridge.ChannelBridge;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
    @Test
    public void showBannerPutsAdInContainerAndClosingHidesIt() {
        MainActivity activity = Launcher.launch();
        assertEquals(true, Launcher.send(activity, ChannelBridge.NAME, "showBanner", null).value);
        // The ad is looked up by the activity's hashCode, the key the test expects
        // AdManager.bannerAds to use.
        TTNativeExpressAd ad = (TTNativeExpressAd) AdManager.bannerAds.get(activity.hashCode());
        assertSame(ad.getExpressAdView(), activity.bannerContainer.getChildAt(0));

        ad.getExpressAdView().performClick();
        assertEquals(0, activity.bannerContainer.getChildCount());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(ChannelBridge.NAME + " hide")));
    }

    @Test
    public void emptyBannerCodeIdAnswersFalse() {
        AdConfig config = AdConfig.get();
        String bannerCodeId = config.bannerCodeId;
        config.bannerCodeId = "";
        try {
            MainActivity activity = Launcher.launch();
            assertEquals(false, Launcher.send(activity, ChannelBridge.NAME, "showBanner", null).value);
            assertEquals(0, activity.bannerContainer.getChildCount());
        } finally {
            config.bannerCodeId = bannerCodeId;
        }
    }
}
