package unnamed;

/**
 * 键生成器接口
 */
public interface KeyGenerator {
    /**
     * 根据输入字符串生成键
     *
     * @param imageUri 输入字符串
     * @return 生成的键
     */
    public String generate(String imageUri);
}
