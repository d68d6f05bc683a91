/*
 * Stand-in for a shortened Kotlin runtime type: a context element's static helpers.
 */
package a;

import java.util.Objects;

import p1.g_2;
import p1.h_2;
import p1.i_2;
import p1.j_2;

public final class a_2 {
    private a_2() {
    }

    /** get: the element itself for its own key, else null. */
    public static g_2 y(g_2 element, h_2 key) {
        return Objects.equals(element.getKey(), key) ? element : null;
    }

    /** minusKey: the empty context for its own key, else the element. */
    public static i_2 A(g_2 element, h_2 key) {
        return Objects.equals(element.getKey(), key) ? j_2.EMPTY : element;
    }

    /** plus: the element joined with the context's elements. */
    public static i_2 B(g_2 element, i_2 context) {
        return context == j_2.EMPTY ? element : j_2.join(element, context);
    }
}
