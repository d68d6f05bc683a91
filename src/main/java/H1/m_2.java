/*
 * A deferred value: T awaits it for the given continuation.
 */
package H1;

public interface m_2 {
    Object T(p1.d continuation);
}
