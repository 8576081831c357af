/*
 * Shared logging flag and the numeric codes of a load state.
 */
package unnamed;

/**
 * CONSTANTS
 */
public class Constants2 {
    public static final boolean LOG_ENABLED = true;

    public interface LoadState {
        int STATE_IDLE = 0;
        int STATE_LOADING = 5;
        int STATE_READY = 6;
        int STATE_ERROR = 7;
    }
}
