/*
 * The start command's host part, with Robolectric as Android: it builds MainActivity, sends each
 * call named on the command line (channel:method[:argument]) as the Dart side would and prints its
 * answer. An activity that a call starts is launched as Android would, and the main looper runs the
 * posted work. With no call named, it prints the channels that have handlers.
 */
package com.idreamq.cartoon.girl.upper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
    private static final String CALLS = "launcher.calls";

    public static void main(String[] args) {
        System.setProperty(CALLS, String.join("\n", args));
        org.junit.runner.Result run = new JUnitCore().run(Launcher.class);
        run.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(run.wasSuccessful() ? 0 : 1);
    }

    /**
     * Installs the app as a host would, signed (here with its package name as the certificate's
     * bytes, since nothing signs the resource apk), and builds MainActivity.
     */
    public static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(app.getPackageName().getBytes(StandardCharsets.UTF_8))};
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void start() {
        MainActivity activity = launch();
        String calls = System.getProperty(CALLS, "");
        if (calls.isEmpty()) {
            System.out.println("channels: " + activity.getFlutterEngine().getDartExecutor().getBinaryMessenger().channels());
        }
        for (String call : calls.isEmpty() ? new String[0] : calls.split("\n")) {
            String[] part = call.split(":", 3);
            Answer answer = send(activity, part[0], part[1], part.length > 2 ? part[2] : null);
            System.out.println(call + " -> " + answer);
            List<Activity> launched = launchStarted(activity);
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
            for (Activity started : launched) {
                System.out.println("  started " + started.getClass().getSimpleName() + (started.isFinishing() ? ", finished" : ""));
            }
        }
    }

    /** Sends one call as the Dart side would and runs the work that is due on the main looper. */
    public static Answer send(FlutterActivity activity, String channel, String method, Object argument) {
        Answer answer = new Answer();
        if (!activity.getFlutterEngine().getDartExecutor().getBinaryMessenger().send(channel, new MethodCall(method, argument), answer)) {
            answer.error("unknown channel", channel, null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return answer;
    }

    /** Launches each activity that the given one started, as Android would; intents for other apps are printed. */
    public static List<Activity> launchStarted(Activity from) {
        List<Activity> launched = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() == null) {
                System.out.println("  intent for another app: " + intent);
                continue;
            }
            try {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                launched.add(Robolectric.buildActivity(type, intent).setup().get());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return launched;
    }

    /** What a channel call answered. */
    public static final class Answer implements MethodChannel.Result {
        public boolean answered;
        public boolean notImplemented;
        public Object value;
        public String error;

        @Override
        public void success(Object result) {
            answered = true;
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            answered = true;
            error = errorCode + ": " + errorMessage;
        }

        @Override
        public void notImplemented() {
            answered = true;
            notImplemented = true;
        }

        @Override
        public String toString() {
            return !answered ? "no answer yet" : notImplemented ? "notImplemented" : error != null ? "error " + error : String.valueOf(value);
        }
    }
}
