package unnamed;

/** The error of an ad that failed to show (code and message, as {@link AdError2}). */
public class AdErrorInfo extends AdError2 {
    public AdErrorInfo(int code, String message) {
        super(code, message);
    }
}
