/*
 * A deferred value: T awaits it for the given continuation.
 */
package H1;

import kotlin.coroutines.Continuation;

public interface m_2 {
    Object T(Continuation<Object> continuation);
}
