/*
 * A completion handler. Kind 1 resumes the AwaitContinuation it holds with its job's final state:
 * the value unboxed, or the CompletedExceptionally of a failure.
 */
package H1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompletionHandler implements Function1<Throwable, Unit> {
    public final Object target;
    public final int kind;

    public CompletionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (kind == 1) {
            AwaitContinuation wait = (AwaitContinuation) target;
            Object state = wait.job.getState();
            wait.resumeWith(state instanceof CompletedExceptionally ? state : IncompleteStateBox.unbox(state));
        }
        return Unit.INSTANCE;
    }
}
