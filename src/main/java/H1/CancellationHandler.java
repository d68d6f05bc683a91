/*
 * A cancellation handler. Kind 1 disposes the DisposableHandle it holds.
 */
package H1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancellationHandler implements Function1<Throwable, Unit> {
    public final Object target;
    public final int kind;

    public CancellationHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        // Only kind 1 acts: it casts target to DisposableHandle and disposes it, which for a wait
        // built in DeferredJob.await removes the job's completion handler. Other kinds return
        // without touching target.
        if (kind == 1) {
            ((DisposableHandle) target).dispose();
        }
        return Unit.INSTANCE;
    }
}
