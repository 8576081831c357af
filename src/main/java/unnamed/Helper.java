/*
 * Declares only a private constructor, so it cannot be instantiated.
 */
package unnamed;

public final class Helper {

    private Helper() {
        // 禁止实例化
    }
}
