/*
 * Stand-in for a shortened Kotlin runtime type: a context element, a context of itself alone.
 */
package p1;

public interface g_2 extends i_2 {
    h_2 getKey();
}
