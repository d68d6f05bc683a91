/*
 * A cancellable wait around the caller's continuation. Resumed before getResult() is asked,
 * getResult() answers the value (or throws the failure); afterwards the caller's continuation is
 * resumed. Cancelling it runs its cancellation handler and resumes the caller with the failure.
 * Only the first resume or cancel counts.
 */
package H1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public class CancellableContinuation implements Continuation<Object> {
    private static final Object UNDECIDED = new Object();

    private final Continuation<Object> delegate;
    private Object result = UNDECIDED;
    private boolean suspended;
    private Function1<Throwable, Unit> cancelHandler;

    public CancellableContinuation(Continuation<Object> delegate) {
        this.delegate = delegate;
    }

    /** Makes the wait cancellable; the caller has no parent job here to tie it to, so nothing else. */
    public final void initCancellability() {
    }

    /** Sets the handler that cancelling runs. */
    public final synchronized void invokeOnCancellation(Function1<Throwable, Unit> handler) {
        cancelHandler = handler;
    }

    /** The result when already resumed, else COROUTINE_SUSPENDED. */
    public final Object getResult() {
        Object decided;
        synchronized (this) {
            if (result == UNDECIDED) {
                suspended = true;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            decided = result;
        }
        if (decided instanceof CompletedExceptionally) {
            throw DeferredJob.sneakyThrow(((CompletedExceptionally) decided).cause);
        }
        return decided;
    }

    @Override
    public final CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public final void resumeWith(Object value) {
        synchronized (this) {
            if (result != UNDECIDED) {
                return;
            }
            result = value;
            if (!suspended) {
                return;
            }
        }
        delegate.resumeWith(value);
    }

    /** Cancels the wait; false when it was resumed or cancelled already. */
    public final boolean cancel(Throwable cause) {
        Function1<Throwable, Unit> handler;
        synchronized (this) {
            if (result != UNDECIDED) {
                return false;
            }
            handler = cancelHandler;
        }
        if (handler != null) {
            handler.invoke(cause);
        }
        resumeWith(new CompletedExceptionally(false, cause));
        return true;
    }
}
