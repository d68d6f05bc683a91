/*
 * Abstract base that passes null to p1.a_2 and shares one v_2 key.
 */
package H1;

public abstract class q0_2 extends p1.a_2 {
    public static final v_2 a = new v_2();

    protected q0_2() {
        super(null);
    }
}
