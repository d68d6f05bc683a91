/*
 * Stand-in for a shortened Kotlin runtime type: a context, a set of elements indexed by their keys.
 */
package p1;

import kotlin.jvm.functions.Function2;

public interface i_2 {
    g_2 get(h_2 key);

    Object fold(Object initial, Function2 operation);

    i_2 plus(i_2 context);

    i_2 minusKey(h_2 key);
}
