package unnamed;

import java.util.List;

public class LoginResponse {
    public boolean defaultSuccess = true;
    public boolean isNewUser;
    public boolean isVerified;
    public int code;
    public long timestamp;
    public String errorMessage;
    public AttributionData pageInfo;
    public Boolean success;
    public int page = 1;
    public String message;
    public List<String> tags;
    public int status;

    public boolean isSuccess() {
        if (this.success != null) {
            return this.success;
        }
        return this.defaultSuccess;
    }

    public interface ResultCode {
        int SUCCESS = 200;
        int FAILURE = -1;
        int SERVER_ERROR = 500;
        int CANCELLED = -2;
    }

}
