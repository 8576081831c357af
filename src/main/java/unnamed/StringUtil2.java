package unnamed;

public class StringUtil2 {
    /**
     * 如果字符串为 null 就转为空串
     */
    public static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
