package lib.callback.api.result;

/** Told whether setting a wallpaper worked. */
public interface SetResultListener {
    void onSetResult(boolean ok);
}
