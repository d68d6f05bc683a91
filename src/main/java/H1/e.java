/*
 * A cancellation handler. Kind 1 disposes the F_2 handle it holds.
 */
package H1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class e implements Function1<Throwable, Unit> {
    public final Object target;
    public final int kind;

    public e(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (kind == 1) {
            ((F_2) target).dispose();
        }
        return Unit.INSTANCE;
    }
}
