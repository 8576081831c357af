package unnamed;

/**
 * 模式的种类
 */
public interface ModeFlags {

    //模式 1
    public static final int MODE_ONE = 1;
    //模式 2
    public static final int MODE_TWO = 2;
    //模式 3
    public static final int MODE_THREE = 3;
    //模式 4
    public static final int MODE_FOUR = 4;

}
