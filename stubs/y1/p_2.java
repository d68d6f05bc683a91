/*
 * Stand-in for a shortened Kotlin runtime type: a function of two arguments.
 */
package y1;

public interface p_2 {
    Object invoke(Object first, Object second);
}
