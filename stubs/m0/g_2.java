/*
 * Stand-in for a shortened Kotlin runtime type: intercepting a continuation. Nothing intercepts
 * here, so the continuation is its own intercepted form.
 */
package m0;

public final class g_2 {
    private g_2() {
    }

    public static p1.d G(p1.d continuation) {
        return continuation;
    }
}
