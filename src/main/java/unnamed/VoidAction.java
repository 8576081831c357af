/*
 * Callback contract for a no-argument action that returns nothing.
 */
package unnamed;

public interface VoidAction {
    void run();
}
