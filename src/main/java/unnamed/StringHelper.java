/*
 * Provides a StringBuilder factory seeded with the given text and hands normalize to
 * StringNormalizer.
 */
package unnamed;

/**
 * 字符串辅助类。
 */
public class StringHelper {

    /**
     * 交由 {@link StringNormalizer} 处理给定字符串。
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String normalize(String text) {
        return StringNormalizer.normalize(text);
    }
}
