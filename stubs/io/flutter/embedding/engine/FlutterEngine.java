/*
 * Stand-in for the Flutter embedding (host engine): no Dart code runs. It holds the messenger and
 * attaches plugins as Flutter does: onAttachedToEngine with the application context and the
 * messenger, then onAttachedToActivity for an ActivityAware plugin; destroy detaches them.
 */
package io.flutter.embedding.engine;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;

public final class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final Plugins plugins;

    public FlutterEngine(Activity activity) {
        plugins = new Plugins(activity, dartExecutor.getBinaryMessenger());
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public Plugins getPlugins() {
        return plugins;
    }

    public void destroy() {
        plugins.removeAll();
    }

    public static final class DartExecutor {
        private final BinaryMessenger binaryMessenger = new BinaryMessenger();

        public BinaryMessenger getBinaryMessenger() {
            return binaryMessenger;
        }
    }

    public static final class Plugins {
        private final Activity activity;
        private final FlutterPlugin.FlutterPluginBinding binding;
        private final List<FlutterPlugin> attached = new ArrayList<>();

        Plugins(Activity activity, BinaryMessenger messenger) {
            this.activity = activity;
            this.binding = new FlutterPlugin.FlutterPluginBinding(activity.getApplicationContext(), messenger);
        }

        /**
         * A plugin whose class is already attached is added again here, unlike Flutter, which
         * skips it with a warning; an ActivityAware plugin gets the engine's activity at once,
         * where Flutter waits for an activity to attach.
         */
        public void add(FlutterPlugin plugin) {
            attached.add(plugin);
            plugin.onAttachedToEngine(binding);
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(new ActivityPluginBinding(activity));
            }
        }

        void removeAll() {
            for (FlutterPlugin plugin : attached) {
                if (plugin instanceof ActivityAware) {
                    ((ActivityAware) plugin).onDetachedFromActivity();
                }
                plugin.onDetachedFromEngine(binding);
            }
            attached.clear();
        }
    }
}
