/*
 * A job: incomplete (a P_2) until it completes with a value or a Throwable, stored as a
 * CompletedExceptionally. Completion runs each registered handler once, with the cause or null.
 */
package H1;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class d0_2 {
    private Object state;

    public d0_2(boolean active) {
        state = new P_2(active);
    }

    /** The current state. */
    public final synchronized Object C() {
        return state;
    }

    /** Starts the job read in that state: 1 when this started it, 0 when it was active, -1 to retry. */
    public final synchronized int Q(Object expected) {
        if (expected != state) {
            return -1;
        }
        P_2 incomplete = (P_2) expected;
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
    public final F_2 G(boolean onCancelling, boolean invokeImmediately, Function1<Throwable, Unit> handler) {
        Object finalState;
        synchronized (this) {
            if (state instanceof P_2) {
                P_2 incomplete = (P_2) state;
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
        return F_2.NONE;
    }

    /** Completes the job with a value; false when it was complete already. */
    public final boolean complete(Object value) {
        return finish(value instanceof P_2 ? new y_2((P_2) value) : value);
    }

    /** Completes the job with a failure; false when it was complete already. */
    public final boolean completeExceptionally(Throwable cause) {
        return finish(new CompletedExceptionally(false, cause));
    }

    private boolean finish(Object finalState) {
        List<Function1<Throwable, Unit>> handlers;
        synchronized (this) {
            if (!(state instanceof P_2)) {
                return false;
            }
            handlers = new ArrayList<>(((P_2) state).handlers);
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
