package unnamed;

import com.android.volley.VolleyError;
import com.xiang.yun.common.base.net.StarbabaServerError;

public class OrderError {
    private int errorCode;
    private String message;

    public OrderError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public static OrderError fromVolleyError(VolleyError volleyError) {
        if (volleyError instanceof StarbabaServerError) {
            return new OrderError(((StarbabaServerError) volleyError).getErrorCode(), volleyError.getMessage());
        } else {
            return new OrderError(-1, "");
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
