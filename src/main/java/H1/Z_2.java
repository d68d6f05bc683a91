/*
 * The wait of a caller for a job's value: a g_2 that knows the job it waits for.
 */
package H1;

import kotlin.coroutines.Continuation;

public final class Z_2 extends g_2 {
    final d0_2 job;

    public Z_2(Continuation<Object> delegate, d0_2 job) {
        super(delegate);
        this.job = job;
    }
}
