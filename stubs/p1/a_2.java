/*
 * Stand-in for a shortened Kotlin runtime type: an element that holds the key given to it.
 */
package p1;

import kotlin.jvm.functions.Function2;

public abstract class a_2 implements g_2 {
    private final h_2 key;

    protected a_2(h_2 key) {
        this.key = key;
    }

    @Override
    public h_2 getKey() {
        return key;
    }

    @Override
    public g_2 get(h_2 key) {
        return a.a_2.y(this, key);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public i_2 plus(i_2 context) {
        return a.a_2.B(this, context);
    }

    @Override
    public i_2 minusKey(h_2 key) {
        return a.a_2.A(this, key);
    }
}
