/*
 * Stand-in for the Flutter embedding (host engine): routes each call sent from the Dart side to the
 * handler set on that channel name and hands back what the handler answers. No codec runs here, so
 * calls travel as MethodCall objects.
 */
package io.flutter.plugin.common;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new TreeMap<>();

    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** The channels that have handlers. */
    public Set<String> channels() {
        return handlers.keySet();
    }

    /**
     * Sends a call as the Dart side would. With no handler on the channel the call is not answered
     * and false is returned; a handler that throws answers an error, as Flutter does.
     */
    public boolean send(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            return false;
        }
        try {
            handler.onMethodCall(call, result);
        } catch (RuntimeException e) {
            result.error("error", e.getMessage(), null);
        }
        return true;
    }
}
