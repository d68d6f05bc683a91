/*
 * Anything that exposes a p1.i_2 context through a single getter.
 */
package H1;

public interface CoroutineScope {
    p1.i_2 getCoroutineContext();
}
