/*
 * Stand-in for a shortened Kotlin runtime type: the key of a context element.
 */
package p1;

public interface h_2 {
}
