package unnamed;

public interface WeChatPayListener {

    interface States {
        int IDLE = 0;
        int LOADING = 1;
        int FAILED = 2;
        int DONE = 3;
    }

    void onResult(int errorCode, String msg);

    void onClosed();

}
