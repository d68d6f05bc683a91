package H1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RuntimeTest {
    private final List<Object> resumed = new ArrayList<>();
    private final Continuation<Object> caller = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            resumed.add(result);
        }
    };

    @Test
    public void awaitAnswersValueOrThrowsCause() {
        n_2 done = new n_2(true);
        done.complete("value");
        assertEquals("value", done.T(caller));

        n_2 failed = new n_2(true);
        IOException cause = new IOException("checked");
        failed.completeExceptionally(cause);
        try {
            failed.T(caller);
            fail();
        } catch (Throwable thrown) {
            assertSame(cause, thrown);
        }
        assertEquals(List.of(), resumed);
    }

    @Test
    public void awaitOnActiveJobSuspendsThenResumes() {
        n_2 job = new n_2(false);
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, job.T(caller));
        job.complete(42);
        assertEquals(List.of(42), resumed);

        n_2 failing = new n_2(true);
        failing.T(caller);
        IllegalStateException cause = new IllegalStateException();
        failing.completeExceptionally(cause);
        assertSame(cause, ((CompletedExceptionally) resumed.get(1)).cause);
    }

    @Test
    public void cancellingTheWaitRemovesTheCompletionHandler() {
        n_2 job = new n_2(true);
        Z_2 wait = new Z_2(caller, job);
        wait.l(new e(job.G(false, true, new T_2(wait, 1)), 1));
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, wait.s());
        wait.cancel(new IllegalStateException("cancelled"));
        assertEquals(0, ((P_2) job.C()).handlers.size());
        job.complete("late");
        assertEquals(1, resumed.size());
    }

    @Test
    public void contextElementGetMinusPlusFold() {
        o0_2 element = o0_2.a_4;
        assertSame(element, element.get(element));
        assertNull(element.get(v_2.a));
        assertSame(p1.j_2.EMPTY, element.minusKey(element));
        assertSame(element, element.minusKey(v_2.a));
        assertSame(element, element.plus(element));

        q0_2 other = new q0_2() {
        };
        p1.i_2 both = element.plus(other);
        assertSame(element, both.get(element));
        assertSame(other, both.get(null));
        assertEquals(List.of("start", element), element.fold("start", (acc, e) -> List.of(acc, e)));
    }
}
