/*
 * Receives each message that a mode-0 WeakCallbackHandler still has a callback for.
 */
package app.util;

import android.os.Message;

/**
 * Handler 消息回调
 */
public interface MessageCallback {
    void onMessage(Message msg);
}
