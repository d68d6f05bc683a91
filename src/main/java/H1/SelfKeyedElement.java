/*
 * Singleton that is both a p1.g_2 element and its own p1.h_2 key, so getKey returns the instance
 * itself. Lookup, plus and minusKey delegate to static helpers on a.a_2.
 */
package H1;

import kotlin.jvm.functions.Function2;

public final class SelfKeyedElement implements p1.g_2, p1.h_2 {
    public static final SelfKeyedElement INSTANCE = new SelfKeyedElement();

    @Override // p1.g_2
    public final p1.g_2 get(p1.h_2 key) {
        return a.a_2.y(this, key);
    }

    @Override // p1.g_2
    public final Object fold(Object initial, Function2 operation) {
        // Applies the operation once, to the initial value and this element.
        return operation.invoke(initial, this);
    }

    @Override // p1.g_2
    public final p1.h_2 getKey() {
        return this;
    }

    @Override // p1.i_2
    public final p1.i_2 plus(p1.i_2 context) {
        return a.a_2.B(this, context);
    }

    @Override // p1.i_2
    public final p1.i_2 minusKey(p1.h_2 key) {
        return a.a_2.A(this, key);
    }
}
