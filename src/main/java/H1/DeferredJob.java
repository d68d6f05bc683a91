/*
 * Reads a state from getState() in a loop and either returns it at once or hands off to a
 * cancellable continuation. A state that is not an IncompleteState is final: a
 * CompletedExceptionally has its cause rethrown, and any other value goes through
 * IncompleteStateBox.unbox. For an IncompleteState, a negative startInternal result restarts the
 * loop; otherwise an AwaitContinuation is built around the continuation and its getResult() is
 * returned.
 */
package H1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class DeferredJob extends Job implements Deferred {

    public final Object await(Continuation<Object> continuation) {
        Object state;
        while (true) {
            state = getState();
            if (!(state instanceof IncompleteState)) {
                if (state instanceof CompletedExceptionally) {
                    // sneakyThrow always throws, so the outer throw only marks this path as
                    // ending; the cause leaves unwrapped, checked or not.
                    throw sneakyThrow(((CompletedExceptionally) state).cause);
                }
                state = IncompleteStateBox.unbox(state);
                break;
            }
            if (startInternal(state) < 0) {
                continue;
            }
            CancellableContinuation cancellable = new AwaitContinuation(IntrinsicsKt.intercepted(continuation), this);
            cancellable.initCancellability();
            DisposableHandle handle = invokeOnCompletion(false, true, new CompletionHandler(cancellable, 1));
            cancellable.invokeOnCancellation(new CancellationHandler(handle, 1));
            state = cancellable.getResult();
            break;
        }

        return state;
    }

    public DeferredJob(boolean active) {
        super(active);
    }

    // Throws a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable gets through it unchanged.
        throw (T) thrown;
    }
}
