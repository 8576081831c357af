package unnamed;

/**
 * 调试标志类
 * 用于控制调试模式的开关
 */
public class DebugFlag {

    /** 调试模式开关 */
    private static boolean enabled;

    /**
     * 调试模式开启时，检查当前配置字符串是否包含指定标识
     * 调试模式关闭时返回false
     *
     * @return true表示包含，false表示不包含或调试模式关闭
     */
    public static boolean isOperatorMatched() {
        if (enabled) {
            String operatorStr = DebugSettings.getSavedValue();
            if (operatorStr.isEmpty()) {
                // 保存的值为空时，根据网络模式从配置中选取
                int netMode = AppConfigHolder.getInstance().getNetConfig().getNetMode();
                if (netMode == 0) {
                    operatorStr = AppConfigHolder.getInstance().getNetConfig().getDefaultModeValue();
                } else {
                    operatorStr = AppConfigHolder.getInstance().getNetConfig().getOtherModeValue();
                }
            }
            return operatorStr.contains(StringCipher.decode(""));
        }
        return false;
    }

    /**
     * 检查调试模式是否开启
     *
     * @return true表示调试模式开启，false表示关闭
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * 设置调试模式开关
     *
     * @param isEnabled 是否开启调试模式
     */
    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }
}
