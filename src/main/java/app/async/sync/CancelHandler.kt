/*
 * Undoes work when called with a cancellation cause, which it ignores. The kind value picks the
 * action and the types that receiver and argument must have, otherwise the casts throw.
 */
package app.async.sync

import app.async.android.HandlerHolder

class CancelHandler(
    val kind: Int, val receiver: Any?, val argument: Any?
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> {
                val owner = (argument as OwnerContinuation).owner
                (receiver as SyncMutex).release(owner)
            }
            1 -> {
                val continuation = argument as OwnerContinuation
                val mutex = receiver as SyncMutex
                // Unlike kind 0, this stores the owner into the mutex through the updater before
                // releasing.
                SyncMutex.ownerUpdater.set(mutex, continuation.owner)
                mutex.release(continuation.owner)
            }
            else -> (receiver as HandlerHolder).handler.removeCallbacks(argument as Runnable)
        }
    }
}
