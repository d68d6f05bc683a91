/*
 * Launches MainActivity and checks that its engine was configured: ChannelBridge.NAME is listed by
 * the messenger, the ad plugin answers getPlatformVersion with an Android prefix, and
 * device_info_plugin answers the package name Robolectric runs the app under.
 */
package com.idreamq.cartoon.girl.upper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bridge.ChannelBridge;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithBothPluginChannelsAnswering() {
        MainActivity activity = Launcher.launch();

        assertTrue(activity.getFlutterEngine().getDartExecutor().getBinaryMessenger().channels().contains(ChannelBridge.NAME));
        assertTrue(Launcher.send(activity, "flutter_ad_plugin", "getPlatformVersion", null).value.toString().startsWith("Android "));
        assertEquals("com.idreamq.cartoon.girl.upper", Launcher.send(activity, "device_info_plugin", "getPackageName", null).value);
    }
}
