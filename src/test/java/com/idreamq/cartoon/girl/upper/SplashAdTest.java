/*
 * Tests the showFullscreenAd path, which opens FullscreenActivity to show a splash ad;
 * Launcher.launchStarted builds the started activity as Android would. The stub splash closes
 * itself SHOW_MILLIS after it is shown, so advancing the main looper clock by that much stands in
 * for its countdown ending. The app id and splash code id are restored afterwards on the shared
 * AdConfig.
 */
package com.idreamq.cartoon.girl.upper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.idreamq.app.ad.ui.FullscreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.ad.AdManager;
import app.ad.config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    private final AdConfig config = AdConfig.get();
    private final String appId = config.appId;
    private final String splashCodeId = config.splashCodeId;
    private MainActivity main;

    @Before
    public void start() {
        // Cleared before launch so each test goes through SDK start again; a start left over from
        // an earlier test would skip init and hide the failed-start case.
        AdManager.initialized = false;
        main = Launcher.launch();
    }

    @After
    public void restore() {
        config.appId = appId;
        config.splashCodeId = splashCodeId;
    }

    private FullscreenActivity showFullscreenAd() {
        assertEquals(true, Launcher.send(main, "flutter_ad_plugin", "showFullscreenAd", null).value);
        // Intents for another app are not in the list, so the first entry is taken as the
        // fullscreen screen.
        return (FullscreenActivity) Launcher.launchStarted(main).get(0);
    }

    @Test
    public void startsFullscreenActivityWithNoTransition() {
        assertEquals(true, Launcher.send(main, "flutter_ad_plugin", "showFullscreenAd", null).value);
        ShadowActivity shadow = shadowOf(main);
        assertEquals(FullscreenActivity.class.getName(), shadow.peekNextStartedActivity().getComponent().getClassName());
        // Both pending transition ids must be 0, meaning none was set or it was set to none.
        assertEquals(0, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(0, shadow.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void showsSplashThenFinishesWhenItCloses() {
        FullscreenActivity screen = showFullscreenAd();
        assertTrue(AdManager.initialized);
        assertEquals(1, screen.container.getChildCount());
        assertSame(screen.container.getChildAt(0), ((CSJSplashAd) AdManager.splashViews.get(screen.hashCode())).getSplashView());
        assertFalse(screen.isFinishing());

        // 3000 ms of virtual time runs the stub's delayed close, after which the screen must have
        // removed the splash view and called finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CSJSplashAd.SHOW_MILLIS));
        assertEquals(0, screen.container.getChildCount());
        assertTrue(screen.isFinishing());

        config.appId = ""; // a second launch skips init, so an app id that would fail start is not read
        assertEquals(1, showFullscreenAd().container.getChildCount());
    }

    @Test
    public void finishesWithoutAdWhenStartFailsOrNoSplashCodeId() {
        // An empty app id makes the stub start fail, so the screen finishes with no splash and
        // initialized stays false.
        config.appId = "";
        FullscreenActivity failedStart = showFullscreenAd();
        assertTrue(failedStart.isFinishing());
        assertFalse(AdManager.initialized);
        assertEquals(0, failedStart.container.getChildCount());

        config.appId = appId;
        // With the app id back, an empty splash code id makes the stub splash load fail with
        // 40006, and the screen again finishes empty.
        config.splashCodeId = "";
        FullscreenActivity noCode = showFullscreenAd();
        assertTrue(noCode.isFinishing());
        assertEquals(0, noCode.container.getChildCount());
    }
}
