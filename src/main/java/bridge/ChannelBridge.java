/*
 * The app's own method channel between MainActivity and the Flutter side.
 */
package bridge;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public final class ChannelBridge extends MethodChannel {
    public static final String NAME = "app_channel";

    public ChannelBridge(BinaryMessenger messenger) {
        super(messenger, NAME);
    }
}
