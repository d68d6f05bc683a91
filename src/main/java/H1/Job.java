/*
 * A job: incomplete (an IncompleteState) until it completes with a value or a Throwable, stored as
 * a CompletedExceptionally. Completion runs each registered handler once, with the cause or null.
 */
package H1;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class Job {
    private Object state;

    public Job(boolean active) {
        state = new IncompleteState(active);
    }

    /** The current state. */
    public final synchronized Object getState() {
        return state;
    }

    /** Starts the job read in that state: 1 when this started it, 0 when it was active, -1 to retry. */
    public final synchronized int startInternal(Object expected) {
        if (expected != state) {
            return -1;
        }
        IncompleteState incomplete = (IncompleteState) expected;
        if (incomplete.active) {
            return 0;
        }
        incomplete.active = true;
        return 1;
    }

    /**
     * Registers a completion handler and answers the handle that removes it. On a job already
     * complete the handler runs at once when invokeImmediately is set. No cancelling phase is kept,
     * so onCancelling changes nothing.
     */
    public final DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1<Throwable, Unit> handler) {
        Object finalState;
        synchronized (this) {
            if (state instanceof IncompleteState) {
                IncompleteState incomplete = (IncompleteState) state;
                incomplete.handlers.add(handler);
                return () -> {
                    synchronized (this) {
                        incomplete.handlers.remove(handler);
                    }
                };
            }
            finalState = state;
        }
        if (invokeImmediately) {
            handler.invoke(causeOf(finalState));
        }
        return DisposableHandle.NONE;
    }

    /** Completes the job with a value; false when it was complete already. */
    public final boolean complete(Object value) {
        return finish(value instanceof IncompleteState ? new IncompleteStateBox((IncompleteState) value) : value);
    }

    /** Completes the job with a failure; false when it was complete already. */
    public final boolean completeExceptionally(Throwable cause) {
        return finish(new CompletedExceptionally(false, cause));
    }

    private boolean finish(Object finalState) {
        List<Function1<Throwable, Unit>> handlers;
        synchronized (this) {
            if (!(state instanceof IncompleteState)) {
                return false;
            }
            handlers = new ArrayList<>(((IncompleteState) state).handlers);
            state = finalState;
        }
        for (Function1<Throwable, Unit> handler : handlers) {
            handler.invoke(causeOf(finalState));
        }
        return true;
    }

    private static Throwable causeOf(Object finalState) {
        return finalState instanceof CompletedExceptionally ? ((CompletedExceptionally) finalState).cause : null;
    }
}
