/*
 * Reads a state from C() in a loop and either returns it at once or hands off to a cancellable
 * continuation. A state that is not a P_2 is final: a CompletedExceptionally has its cause
 * rethrown, and any other value goes through y_2.o. For a P_2, a negative Q result restarts the
 * loop; otherwise a Z_2 is built around the continuation and its s() result is returned.
 */
package H1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class n_2 extends d0_2 implements m_2 {

    public final Object T(Continuation<Object> continuation) {
        Object state;
        loop:while (true) {
            state = C();
            if (!(state instanceof P_2)) {
                if (state instanceof CompletedExceptionally) {
                    // sneakyThrow always throws, so the outer throw only marks this path as
                    // ending; the cause leaves unwrapped, checked or not.
                    throw sneakyThrow(((CompletedExceptionally) state).cause);
                }
                state = y_2.o(state);
                break;
            }
            if (Q(state) < 0) {
                continue;
            }
            g_2 cancellable = new Z_2(IntrinsicsKt.intercepted(continuation), this);
            cancellable.t();
            F_2 handle = G(false, true, new T_2(cancellable, 1));
            cancellable.l(new e(handle, 1));
            state = cancellable.s();
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            break;
        }
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        return state;
    }

    public n_2(boolean active) {
        super(active);
    }

    // Throws a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable gets through it unchanged.
        throw (T) thrown;
    }
}
