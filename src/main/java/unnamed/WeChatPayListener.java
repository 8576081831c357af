package unnamed;

public interface WeChatPayListener {

    interface States {
        int IDLE = 0;
        int LOADING = 1;
        int FAILED = 2;
        int DONE = 3;
    }

    /** The WeChat SDK's result (IWeChatService.pay): 0 is paid, any other code a failure. */
    default void onResult(int errorCode, String msg) {
        if (errorCode == 0) {
            onPaySuccess();
        } else {
            onPayFailure(errorCode, msg);
        }
    }

    default void onClosed() {
    }

    void onPaySuccess();

    /** Same as {@link #onPayError}: the name some callers use. */
    default void onPayFailure(int errorCode, String msg) {
        onPayError(errorCode, msg);
    }

    default void onPayError(int errorCode, String msg) {
    }

}
