/*
 * Tests DeferredJob.await against a caller continuation that records each resume. A completed job
 * answers its value or rethrows its cause without resuming; an incomplete one suspends and resumes
 * the caller on completion. Cancelling the wait removes its completion handler, and a last test
 * checks get, minusKey, plus and fold on SelfKeyedElement.
 */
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
    /**
     * Each resumeWith of caller appends its argument here, so the list shows how often, and with
     * what, the caller was resumed.
     */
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
        DeferredJob done = new DeferredJob(true);
        done.complete("value");
        // The job is already complete, so await returns the value at once without building a
        // continuation.
        assertEquals("value", done.await(caller));

        DeferredJob failed = new DeferredJob(true);
        IOException cause = new IOException("checked");
        failed.completeExceptionally(cause);
        try {
            failed.await(caller);
            fail();
        } catch (Throwable thrown) {
            // The checked IOException arrives unwrapped through sneakyThrow; it is caught as
            // Throwable because await declares no checked exception.
            assertSame(cause, thrown);
        }
        // Neither path suspended, so caller was never resumed.
        assertEquals(List.of(), resumed);
    }

    @Test
    public void awaitOnActiveJobSuspendsThenResumes() {
        // false starts the job inactive; await starts it through startInternal and then suspends,
        // since no value is there yet.
        DeferredJob job = new DeferredJob(false);
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, job.await(caller));
        // complete runs the CompletionHandler; getResult already marked the wait suspended, so it
        // forwards 42 to caller.
        job.complete(42);
        assertEquals(List.of(42), resumed);

        DeferredJob failing = new DeferredJob(true);
        failing.await(caller);
        IllegalStateException cause = new IllegalStateException();
        failing.completeExceptionally(cause);
        // A failure reaches caller as the CompletedExceptionally itself, at index 1 after the 42.
        assertSame(cause, ((CompletedExceptionally) resumed.get(1)).cause);
    }

    @Test
    public void cancellingTheWaitRemovesTheCompletionHandler() {
        DeferredJob job = new DeferredJob(true);
        AwaitContinuation wait = new AwaitContinuation(caller, job);
        wait.invokeOnCancellation(new CancellationHandler(job.invokeOnCompletion(false, true, new CompletionHandler(wait, 1)), 1));
        // Asking first marks the wait suspended, so a later resume would reach caller.
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, wait.getResult());
        wait.cancel(new IllegalStateException("cancelled"));
        // cancel ran the CancellationHandler, whose dispose removed the CompletionHandler from the
        // job's list.
        assertEquals(0, ((IncompleteState) job.getState()).handlers.size());
        job.complete("late");
        // Only the cancel resumed caller; the later completion finds no handler to run.
        assertEquals(1, resumed.size());
    }

    @Test
    public void contextElementGetMinusPlusFold() {
        SelfKeyedElement element = SelfKeyedElement.INSTANCE;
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
