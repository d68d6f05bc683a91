/*
 * Stand-in for a shortened Kotlin runtime type: the empty context and a context of several elements,
 * one per key, the later of two with one key winning.
 */
package p1;

import kotlin.jvm.functions.Function2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class j_2 implements i_2 {
    public static final j_2 EMPTY = new j_2(new LinkedHashMap<>());

    private final Map<h_2, g_2> elements;

    private j_2(Map<h_2, g_2> elements) {
        this.elements = elements;
    }

    /** The context of both contexts' elements: empty, one element itself, or several. */
    public static i_2 join(i_2 first, i_2 second) {
        Map<h_2, g_2> elements = new LinkedHashMap<>();
        Function2 put = (acc, element) -> {
            g_2 e = (g_2) element;
            elements.remove(e.getKey());
            elements.put(e.getKey(), e);
            return acc;
        };
        first.fold(null, put);
        second.fold(null, put);
        return of(elements);
    }

    private static i_2 of(Map<h_2, g_2> elements) {
        if (elements.isEmpty()) {
            return EMPTY;
        }
        return elements.size() == 1 ? elements.values().iterator().next() : new j_2(elements);
    }

    @Override
    public g_2 get(h_2 key) {
        return elements.get(key);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        Object acc = initial;
        for (g_2 element : elements.values()) {
            acc = operation.invoke(acc, element);
        }
        return acc;
    }

    @Override
    public i_2 plus(i_2 context) {
        return join(this, context);
    }

    @Override
    public i_2 minusKey(h_2 key) {
        Map<h_2, g_2> rest = new LinkedHashMap<>(elements);
        rest.remove(key);
        return of(rest);
    }
}
