package unnamed;

public class Logger9 {

    /**
     * 记录两个参数
     * @param tag TAG
     * @param methodName 方法名
     * @param first 第一个参数
     * @param second 第二个参数
     */
    public static void logPair(String tag, String methodName, Object first, Object second) {
        logTriple(tag, methodName, first, second, "");
    }

    /**
     * 拼接四个参数的日志文本
     * @param tag TAG
     * @param methodName 方法名
     * @param firstParam 参数1
     * @param secondParam 参数2
     * @param thirdParam 参数3
     * @param fourthParam 参数4
     */
    public static void logQuad(String tag, String methodName, Object firstParam, Object secondParam, Object thirdParam, Object fourthParam) {
        if (AppContext.isInitialized()) {
            String text = tag + "# " + methodName + "(), " + firstParam + " " + secondParam + " " + thirdParam + " " + fourthParam;
        }
    }

    /**
     * 记录一个参数
     * @param tag TAG
     * @param methodName 方法名
     * @param variable 变量
     */
    public static void logSingle(String tag, String methodName, Object variable) {
        logPair(tag, methodName, variable, "");
    }

    /**
     * 拼接异常日志文本
     * @param tag TAG
     * @param methodName 方法名
     * @param description 描述
     * @param exception 异常
     */
    public static void logError(String tag, String methodName, Object description, Throwable exception) {
        if (AppContext.isInitialized()) {
            String text = tag + " " + methodName + " " + description;
        }
    }

    /**
     * 记录三个参数
     * @param tag TAG
     * @param methodName 方法名
     * @param first 第一个参数
     * @param second 第二个参数
     * @param third 第三个参数
     */
    public static void logTriple(String tag, String methodName, Object first, Object second, Object third) {
        logQuad(tag, methodName, first, second, third, "");
    }

    public static class RawLog {

        /**
         * 拼接四个参数的日志文本
         * @param tag TAG标签
         * @param methodName 方法名
         * @param firstParam 参数1
         * @param secondParam 参数2
         * @param thirdParam 参数3
         * @param fourthParam 参数4
         */
        public static void writeQuad(String tag, String methodName, Object firstParam, Object secondParam, Object thirdParam, Object fourthParam) {
            String text = tag + "# " + methodName + "(), " + firstParam + " " + secondParam + " " + thirdParam + " " + fourthParam;
        }

        /**
         * 输出三参数变量信息
         * @param tag TAG
         * @param methodName 方法名
         * @param firstParam 第一个参数
         * @param secondParam 第二个参数
         * @param thirdParam 第三个参数
         */
        public static void writeTriple(String tag, String methodName, Object firstParam, Object secondParam, Object thirdParam) {
            writeQuad(tag, methodName, firstParam, secondParam, thirdParam, "");
        }

        /**
         * 拼接异常日志文本
         * @param tag TAG
         * @param methodName 方法名
         * @param description 描述
         * @param exception 异常
         */
        public static void writeError(String tag, String methodName, Object description, Throwable exception) {
            String text = tag + " " + methodName + " " + description;
        }
    }

}
