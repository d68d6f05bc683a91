/*
 * The wait of a caller for a job's value: a CancellableContinuation that knows the job it waits
 * for.
 */
package H1;

import kotlin.coroutines.Continuation;

public final class AwaitContinuation extends CancellableContinuation {
    final Job job;

    public AwaitContinuation(Continuation<Object> delegate, Job job) {
        super(delegate);
        this.job = job;
    }
}
