/*
 * A mutex that records its owner. A null owner may hold it; NOT_HELD marks it free.
 */
package app.async.sync;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class SyncMutex {
    private static final Object NOT_HELD = new Object();

    public static final AtomicReferenceFieldUpdater<SyncMutex, Object> ownerUpdater =
            AtomicReferenceFieldUpdater.newUpdater(SyncMutex.class, Object.class, "owner");

    volatile Object owner = NOT_HELD;

    /** Frees the mutex held by owner; throws IllegalStateException when it is not held, or held by another owner. */
    public void release(Object owner) {
        Object current = this.owner;
        if (current == NOT_HELD) {
            throw new IllegalStateException("This mutex is not locked");
        }
        if (current != owner || !ownerUpdater.compareAndSet(this, current, NOT_HELD)) {
            throw new IllegalStateException("This mutex is locked by " + current + ", but " + owner + " is expected");
        }
    }
}
