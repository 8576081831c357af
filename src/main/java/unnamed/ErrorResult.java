/*
 * Carries a numeric error code and a message, and turns a Volley failure into one.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.xiang.yun.common.base.net.StarbabaServerError;

public class ErrorResult {
    /**
     * 错误编号
     */
    private int errorCode;
    private String message;

    public ErrorResult(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * Only a StarbabaServerError contributes its code and message; any other error, or null
     * because instanceof is false for it, becomes code -1 with an empty message.
     */
    public static  ErrorResult fromVolleyError(VolleyError volleyError) {
        if (volleyError instanceof StarbabaServerError ) {
            return new ErrorResult(((StarbabaServerError)volleyError).getErrorCode(),volleyError.getMessage());
        }
        return new ErrorResult(-1, "");
    }

    public int getErrorCode2() {
        return this.errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public String getMessage() {
        return this.message;
    }
}
