/*
 * Drives the device info plugin over its channel on a launched MainActivity, with Robolectric
 * shadows editing the package manager, the build values and the record of started activities. It
 * checks the boot time, package name, version, channel and signature answers, the bit code in
 * getPlatformInfo, the intents openAction starts, and notImplemented for unknown methods.
 */
package app.device.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.SystemClock;

import com.idreamq.cartoon.girl.upper.Launcher;
import com.idreamq.cartoon.girl.upper.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoPluginTest {
    private final MainActivity activity = Launcher.launch();
    private final Application app = RuntimeEnvironment.getApplication();

    private Launcher.Answer call(String method, Object argument) {
        return Launcher.send(activity, "device_info_plugin", method, argument);
    }

    @Test
    public void answersBootTimeAndManifestFacts() {
        // Robolectric's clock does not advance by itself, so the plugin's reading equals
        // elapsedRealtime exactly.
        assertEquals(SystemClock.elapsedRealtime(), call("getDeviceBootstrapTime", null).value);
        assertEquals("com.idreamq.cartoon.girl.upper", call("getPackageName", null).value);
        assertEquals("1.0.0", call("getAppVersion", null).value);
        assertEquals(1001, call("getAppChannel", null).value);

        // Removing the cid meta-data from the shadow's live package info changes what the next
        // call reads, and the channel answer falls back to 0.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.remove("cid");
        assertEquals(0, call("getAppChannel", null).value);
    }

    @Test
    public void appSignJoinsMd5OfEachSignature() throws Exception {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Two signatures, so the answer is two MD5 digests in hex, joined with no separator.
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2}), new Signature(new byte[]{-1})};
        StringBuilder expected = new StringBuilder();
        for (Signature signature : info.signatures) {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(signature.toByteArray());
            // BigInteger(1, ...) reads the digest as unsigned, and %032x keeps leading zeros, so
            // each digest is exactly 32 characters.
            expected.append(String.format("%032x", new BigInteger(1, md5)));
        }
        assertEquals(expected.toString(), call("getAppSign", null).value);
        // Two signatures times 32 hex digits gives 64.
        assertEquals(64, expected.length());
    }

    @Test
    public void platformInfoEncodesAbiSupport() {
        ShadowBuild.setSupported64BitAbis(new String[]{"arm64-v8a"});
        ShadowBuild.setSupported32BitAbis(new String[]{"armeabi-v7a"});
        Map<?, ?> info = (Map<?, ?>) call("getPlatformInfo", null).value;
        // A 64-bit ABI plus armeabi-v7a gives "3"; x86 as the only 32-bit ABI gives "2"; no 64-bit
        // ABI with armeabi-v7a gives "1".
        assertEquals("3", info.get("bit"));
        assertEquals(9, info.size());
        ShadowBuild.setSupported32BitAbis(new String[]{"x86"});
        assertEquals("2", ((Map<?, ?>) call("getPlatformInfo", null).value).get("bit"));
        ShadowBuild.setSupported64BitAbis(new String[0]);
        ShadowBuild.setSupported32BitAbis(new String[]{"armeabi-v7a"});
        assertEquals("1", ((Map<?, ?>) call("getPlatformInfo", null).value).get("bit"));
    }

    @Test
    public void openActionPrefersMarketOnListedMakers() {
        String url = "https://example.org/app";
        ShadowBuild.setManufacturer("Xiaomi");
        // On Xiaomi the plugin answers an empty string and starts the market details intent for
        // its own package instead of the URL.
        assertEquals("", call("openAction", url).value);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());

        // checkActivities(true) makes starting an intent that nothing resolves fail, so the view
        // intent for the URL is given a ResolveInfo first.
        shadowOf(app).checkActivities(true);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, new ResolveInfo());
        call("openAction", url);
        assertEquals(url, shadowOf(app).getNextStartedActivity().getDataString());

        ShadowBuild.setManufacturer("Google");
        call("openAction", url);
        // On a maker not listed the URL itself is opened.
        assertEquals(url, shadowOf(app).getNextStartedActivity().getDataString());
        // A blank or null URL is answered with an empty string and starts nothing, as the final
        // check of started activities confirms.
        assertEquals("", call("openAction", "  ").value);
        assertEquals("", call("openAction", null).value);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        // A method the plugin does not handle is answered notImplemented.
        assertTrue(call("unknown", null).notImplemented);
    }
}
