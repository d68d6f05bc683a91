/*
 * Tests, under Robolectric, what CancelHandler does for kinds 0, 1 and 2, and that both semaphore
 * segment factories link a new segment to the one before it.
 */
package app.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.async.android.HandlerHolder;
import app.async.sync.CancelHandler;
import app.async.sync.OwnerContinuation;
import app.async.sync.SemaphoreSegment;
import app.async.sync.SemaphoreSegmentCreator;
import app.async.sync.SemaphoreSegmentFactory;
import app.async.sync.SyncMutex;

@RunWith(RobolectricTestRunner.class)
public class AsyncUtilTest {
    @Test
    public void cancelHandlerKinds() {
        Object owner = new Object();
        SyncMutex mutex = new SyncMutex();
        // set writes owner straight into the field, so the mutex starts held by owner without any
        // lock call.
        SyncMutex.ownerUpdater.set(mutex, owner);
        new CancelHandler(0, mutex, new OwnerContinuation(owner)).invoke(null);
        // release(owner) now throws, so after kind 0 the mutex is no longer held by owner.
        assertThrows(IllegalStateException.class, () -> mutex.release(owner));

        new CancelHandler(1, mutex, new OwnerContinuation(null)).invoke(null);
        assertThrows(IllegalStateException.class, () -> mutex.release(null));

        SyncMutex.ownerUpdater.set(mutex, owner);
        // With the mutex held by owner, kind 0 given a different owner throws, as release by a
        // non-owner does.
        assertThrows(IllegalStateException.class, () -> new CancelHandler(0, mutex, new OwnerContinuation(new Object())).invoke(null));

        boolean[] ran = {false};
        Runnable task = () -> ran[0] = true;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(task);
        // Kind 2 takes the HandlerHolder and the posted Runnable; idling the main looper
        // afterwards shows the task never ran.
        new CancelHandler(2, new HandlerHolder(handler), task).invoke(null);
        ShadowLooper.idleMainLooper();
        assertFalse(ran[0]);
    }

    @Test
    public void segmentFactoriesBuildAfterPrev() {
        SemaphoreSegment first = new SemaphoreSegment(0, null, 0);
        // Each factory builds the next segment from an id and its predecessor; the checks cover
        // the id and prev link of both results.
        SemaphoreSegment created = SemaphoreSegmentCreator.INSTANCE.invoke(1L, first);
        SemaphoreSegment made = SemaphoreSegmentFactory.INSTANCE.invoke(2L, created);
        assertEquals(1L, created.getId());
        assertSame(first, created.getPrev());
        assertEquals(2L, made.getId());
        assertSame(created, made.getPrev());
    }
}
