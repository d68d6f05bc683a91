/*
 * Tests WeakCallbackHandler built around a callback and built around a broadcaster, then
 * DisplayUtils' unit conversions, main-thread runner and bitmap blur, under Robolectric at xhdpi
 * for the display test.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import event.EventBroadcaster;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private final List<Integer> received = new ArrayList<>();

    /**
     * Building the callback in a separate method leaves no strong local reference once it returns,
     * so the handler can lose it to garbage collection; message 7 is delivered while it is still
     * held.
     */
    private WeakReference<MessageCallback> handOff(WeakCallbackHandler[] handler) {
        MessageCallback callback = msg -> received.add(msg.what);
        handler[0] = new WeakCallbackHandler(Looper.getMainLooper(), callback);
        handler[0].handleMessage(Message.obtain(null, 7));
        return new WeakReference<>(callback);
    }

    @Test
    public void weakCallbackHandlerModes() throws InterruptedException {
        WeakCallbackHandler[] handler = new WeakCallbackHandler[1];
        WeakReference<MessageCallback> gone = handOff(handler);
        // Up to 50 collection rounds 10 ms apart, stopping as soon as the callback is gone.
        for (int i = 0; i < 50 && gone.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        handler[0].handleMessage(Message.obtain(null, 8));
        // Only 7 arrived: message 8 came after the callback was collected, and handling it did not
        // throw.
        assertEquals(List.of(7), received);

        EventBroadcaster broadcaster = new EventBroadcaster();
        broadcaster.listeners.add("listener");
        // Built around the broadcaster, the handler leaves its listener list unchanged for what
        // values 1 to 3.
        WeakCallbackHandler walker = new WeakCallbackHandler(broadcaster, Looper.getMainLooper());
        for (int what = 1; what <= 3; what++) {
            walker.handleMessage(Message.obtain(null, what));
        }
        assertEquals(List.of("listener"), broadcaster.listeners);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void displayConversionsAndMainThread() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // At xhdpi the density is 2, so 10.3 dp is 20.6 px, and the expected 21.1 adds 0.5;
        // likewise 12.5 gives 25.5, an unparsable string gives 0.5, and 25 px gives 13 dp.
        assertEquals(21.1f, DisplayUtils.dpToPx(context, 10.3f), 0.001f);
        assertEquals(25.5f, DisplayUtils.stringDpToPx(context, "12.5"), 0.001f);
        assertEquals(0.5f, DisplayUtils.stringDpToPx(context, "twelve"), 0.001f);
        assertEquals(13, DisplayUtils.pxToDp(context, 25f));

        boolean[] ran = {false, false};
        DisplayUtils.runOnMainThread(() -> ran[0] = true);
        // Called on the test's main thread, the runnable runs at once.
        assertTrue(ran[0]);
        Thread other = new Thread(() -> DisplayUtils.runOnMainThread(() -> ran[1] = true));
        other.start();
        other.join();
        // From another thread the runnable is only posted, and runs once the main looper is idled.
        assertFalse(ran[1]);
        ShadowLooper.idleMainLooper();
        assertTrue(ran[1]);

        Bitmap source = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        // A 100 by 50 source with radius 10 gives a result 20 pixels wide; radius 30 gives null.
        assertEquals(20, DisplayUtils.blurBitmap(context, source, 10).getWidth());
        assertNull(DisplayUtils.blurBitmap(context, source, 30));
    }
}
