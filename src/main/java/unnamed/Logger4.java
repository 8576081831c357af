package unnamed;

/**
 * 日志接口
 */
public interface Logger4 {
    /**
     * 基础日志
     *
     * @param tag 标签
     * @param msg 消息
     */
    void log(String tag, String msg);

    /**
     * 错误日志
     *
     * @param tag 标签
     * @param msg 消息
     * @param e   异常
     */
    void logError(String tag, String msg, Exception e);
}
