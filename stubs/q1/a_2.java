/*
 * Stand-in for a shortened Kotlin runtime type: the marker of a call that suspended.
 */
package q1;

public enum a_2 {
    COROUTINE_SUSPENDED
}
