/*
 * A Handler whose behavior is fixed by its constructor. Mode 0 forwards each message to a
 * MessageCallback that it holds only weakly, so the handler does not keep the callback alive. Mode
 * 1 holds an EventBroadcaster strongly and, for message codes 1 and 2, iterates a copy of its
 * listeners. Other codes are ignored.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import event.EventBroadcaster;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class WeakCallbackHandler extends Handler {
    public final int mode;
    /**
     * Holds a WeakReference in mode 0 and the broadcaster itself in mode 1; the casts in
     * handleMessage rely on mode matching what was stored.
     */
    public final Object target;

    public WeakCallbackHandler(Looper looper, MessageCallback callback) {
        super(looper);
        this.mode = 0;
        this.target = new WeakReference<>(callback);
    }

    public WeakCallbackHandler(EventBroadcaster broadcaster, Looper looper) {
        super(looper);
        this.mode = 1;
        this.target = broadcaster;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (mode) {
            case 0: {
                // Once the callback has been collected, get() returns null and the message is
                // dropped silently.
                final MessageCallback callback = ((WeakReference<MessageCallback>) target).get();
                if (callback != null && msg != null) {
                    callback.onMessage(msg);
                }
                break;
            }
            case 1: {
                int what = msg.what;
                EventBroadcaster broadcaster = (EventBroadcaster) target;
                // Walks a snapshot of the listeners without acting on them
                if (what == 1) {
                    for (Object listener : new ArrayList<>(broadcaster.listeners)) {
                    }
                } else if (what == 2) {
                    for (Object listener : new ArrayList<>(broadcaster.listeners)) {
                    }
                }
                break;
            }
        }
    }
}
