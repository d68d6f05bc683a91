/*
 * Drives the ad plugin through the flutter_ad_plugin channel of a launched MainActivity, and also
 * directly on a bare AdPlugin, checking the boolean each method answers. Launcher.send idles the
 * main looper, so the stub SDK's synchronous load and play callbacks have answered before a value
 * is read. The code ids live on the shared AdConfig singleton, so each test instance captures them
 * and the After method writes them back.
 */
package com.idreamq.cartoon.girl.upper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Build;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.RewardInteractionListener;
import app.ad.config.AdConfig;
import app.ad.flutter.AdPlugin;
import app.ad.result.ResultCallback;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;

@RunWith(RobolectricTestRunner.class)
public class AdPluginTest {
    private final AdConfig config = AdConfig.get();
    /**
     * JUnit builds a new instance per test, so these hold the values from before this test emptied
     * them.
     */
    private final String rewardCodeId = config.rewardCodeId;
    private final String fullScreenCodeId = config.fullScreenCodeId;

    @After
    public void restore() {
        config.rewardCodeId = rewardCodeId;
        config.fullScreenCodeId = fullScreenCodeId;
    }

    /**
     * Only the success value is returned; an error or notImplemented answer leaves it null, which
     * fails the boolean assertions.
     */
    private static Object call(MainActivity activity, String method, Object argument) {
        return Launcher.send(activity, "flutter_ad_plugin", method, argument).value;
    }

    @Test
    public void answersVersionAndConfigFlags() {
        MainActivity activity = Launcher.launch();
        assertEquals("Android " + Build.VERSION.RELEASE, call(activity, "getPlatformVersion", null));
        assertEquals(config.isRewardAdEnabled, call(activity, "isRewardAdEnabled", null));
        assertEquals(config.isInteractionAdEnabled, call(activity, "isInteractionAdEnabled", null));
        config.hasReward = true;
        assertEquals(true, call(activity, "hasReward", null));
    }

    @Test
    public void rewardAdPaysOutOrAnswersFalse() {
        MainActivity activity = Launcher.launch();
        // With a non-empty code id the stub plays the video at once and reports a verified reward,
        // so the call answers true and hasReward turns true.
        assertEquals(true, call(activity, "showRewardAd", null));
        assertEquals(true, call(activity, "hasReward", null));

        // An empty code id makes the stub load answer error 40006; the call must answer false and
        // hasReward must drop back to false, though the previous call had set it.
        config.rewardCodeId = "";
        assertEquals(false, call(activity, "showRewardAd", null));
        assertEquals(false, call(activity, "hasReward", null));

        Launcher.Answer unverified = new Launcher.Answer();
        // The listener is driven by hand for failure paths the stub video never takes: an
        // unverified reward and a video error must each answer false.
        new RewardInteractionListener(new ResultCallback(unverified, 2), config).onRewardArrived(false, 0, null);
        assertEquals(false, unverified.value);
        Launcher.Answer videoError = new Launcher.Answer();
        new RewardInteractionListener(new ResultCallback(videoError, 2), config).onVideoError();
        assertEquals(false, videoError.value);
    }

    @Test
    public void interactionAdAnswersWhenVideoEnds() {
        MainActivity activity = Launcher.launch();
        assertEquals(true, call(activity, "showInteractionAd", null));
        config.fullScreenCodeId = "";
        assertEquals(false, call(activity, "showInteractionAd", null));
    }

    @Test
    public void openAppMarketStartsMarketPageOrAnswersFalse() {
        MainActivity activity = Launcher.launch();
        assertEquals(true, call(activity, "openAppMarket", "com.example.game"));
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("market://details?id=com.example.game", shadowOf(app).getNextStartedActivity().getDataString());

        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves, so the test expects false instead of an exception.
        shadowOf(app).checkActivities(true);
        assertEquals(false, call(activity, "openAppMarket", "com.example.game"));
    }

    @Test
    public void configChangeMovesAdCallsToRecreatedActivity() {
        AdPlugin plugin = new AdPlugin();
        MainActivity old = Launcher.launch();
        MainActivity recreated = Launcher.launch();
        plugin.onAttachedToActivity(new ActivityPluginBinding(old));
        // Between the config-change detach and the reattach, no activity is held and the call must
        // answer false.
        plugin.onDetachedFromActivityForConfigChanges();
        Launcher.Answer detached = new Launcher.Answer();
        plugin.onMethodCall(new MethodCall("showFullscreenAd", null), detached);
        assertEquals(false, detached.value);

        // The same call answers true only if the plugin takes the recreated activity from the new
        // binding.
        plugin.onReattachedToActivityForConfigChanges(new ActivityPluginBinding(recreated));
        Launcher.Answer reattached = new Launcher.Answer();
        plugin.onMethodCall(new MethodCall("showFullscreenAd", null), reattached);
        assertEquals(true, reattached.value);
    }

    @Test
    public void withoutActivityAdCallsAnswerFalseAndUnknownIsNotImplemented() {
        AdPlugin plugin = new AdPlugin();
        for (String method : new String[]{"showRewardAd", "showFullscreenAd", "showInteractionAd", "openAppMarket"}) {
            Launcher.Answer answer = new Launcher.Answer();
            plugin.onMethodCall(new MethodCall(method, "id"), answer);
            // The method name is the assertion message, so a failure names the call.
            assertEquals(method, false, answer.value);
        }
        assertTrue(Launcher.send(Launcher.launch(), "flutter_ad_plugin", "unknown", null).notImplemented);
    }
}
