/*
 * Stand-in for a shortened Kotlin runtime type: a continuation, resumed with a value, or with an
 * H1.CompletedExceptionally for a failure.
 */
package p1;

public interface d {
    void resumeWith(Object result);
}
