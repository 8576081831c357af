package unnamed;

/**
 * 状态码
 */
public class StatusCodes2 {

    /**
     * 成功
     */
    public static final int STATUS_OK = 1;

    /**
     * 失败
     */
    public static final int STATUS_FAILED = -999;

}
