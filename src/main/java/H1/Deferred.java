/*
 * A deferred value: await waits for it for the given continuation.
 */
package H1;

import kotlin.coroutines.Continuation;

public interface Deferred {
    Object await(Continuation<Object> continuation);
}
