/*
 * A handle that undoes a registration when disposed.
 */
package H1;

public interface DisposableHandle {
    DisposableHandle NONE = () -> { };

    void dispose();
}
