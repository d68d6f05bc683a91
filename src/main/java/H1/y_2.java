/*
 * Boxes a final state that is itself a P_2, so that it is not taken for an incomplete one.
 */
package H1;

public final class y_2 {
    final P_2 state;

    y_2(P_2 state) {
        this.state = state;
    }

    /** The final state unboxed. */
    public static Object o(Object state) {
        return state instanceof y_2 ? ((y_2) state).state : state;
    }
}
