/*
 * A completion handler. Kind 1 resumes the Z_2 wait it holds with its job's final state: the value
 * unboxed, or the CompletedExceptionally of a failure.
 */
package H1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class T_2 implements Function1<Throwable, Unit> {
    public final Object target;
    public final int kind;

    public T_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (kind == 1) {
            Z_2 wait = (Z_2) target;
            Object state = wait.job.C();
            wait.resumeWith(state instanceof CompletedExceptionally ? state : y_2.o(state));
        }
        return Unit.INSTANCE;
    }
}
