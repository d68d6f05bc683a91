/*
 * Boxes a final state that is itself an IncompleteState, so that it is not taken for an incomplete
 * one.
 */
package H1;

public final class IncompleteStateBox {
    final IncompleteState state;

    IncompleteStateBox(IncompleteState state) {
        this.state = state;
    }

    /** The final state unboxed. */
    public static Object unbox(Object state) {
        return state instanceof IncompleteStateBox ? ((IncompleteStateBox) state).state : state;
    }
}
