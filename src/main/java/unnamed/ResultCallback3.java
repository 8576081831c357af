package unnamed;

public interface ResultCallback3 {
    /**
     * 回调方法，处理获取到的配置信息
     *
     * @param appConfigVo {@link AppConfigModel}
     */
    void onResult(AppConfigModel appConfigVo);
}
