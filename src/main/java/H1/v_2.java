/*
 * Key type with two instances, a and b, compared by identity.
 */
package H1;

public final class v_2 implements p1.h_2 {
    public static final v_2 a = new v_2();
    public static final v_2 b = new v_2();
}
