/*
 * Holds configuration values on top of LoginResponse as plain public fields, with no logic of its
 * own.
 */
package unnamed;

import java.util.List;

public class ConfigModel extends LoginResponse {

    public Long timeoutMillis;
    public String url;
    public int count;
    public boolean closable;
    public boolean visible;
    public boolean enabled;
    public String title;
    public String message;
    public String name;
    public String type;
    public boolean flagged;
    public String label;
    public List<String> items;
    // the source's id, key and version (AdLogger.logSourceInfo logs them)
    public String id;
    public String key;
    public String version;

    public interface ResultCode {
        /**
         * 200 and 500 match HTTP status codes, while the negative codes for failure and timeout
         * cannot collide with any HTTP status.
         */
        int CODE_FAILED = -1;
        int CODE_OK = 200;
        int CODE_SERVER_ERROR = 500;
        int CODE_TIMEOUT = -2;
    }
}
