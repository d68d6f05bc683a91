/*
 * The incomplete state of a d0_2: whether it is active, and its completion handlers.
 */
package H1;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class P_2 {
    boolean active;
    final List<Function1<Throwable, Unit>> handlers = new ArrayList<>();

    P_2(boolean active) {
        this.active = active;
    }
}
