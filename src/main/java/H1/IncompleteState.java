/*
 * The incomplete state of a Job: whether it is active, and its completion handlers.
 */
package H1;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IncompleteState {
    boolean active;
    final List<Function1<Throwable, Unit>> handlers = new ArrayList<>();

    IncompleteState(boolean active) {
        this.active = active;
    }
}
