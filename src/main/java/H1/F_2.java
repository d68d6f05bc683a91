/*
 * A handle that undoes a registration when disposed.
 */
package H1;

public interface F_2 {
    F_2 NONE = () -> { };

    void dispose();
}
