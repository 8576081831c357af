package unnamed;

import android.app.Activity;

/**
 * The launch gate's consent step. On the first run it shows the protocol dialog: agreeing goes on
 * (onProtocolFinished(true)), disagreeing closes the app. Once agreed (LaunchActivity stores the
 * answer), later runs go on at once.
 */
public abstract class LaunchProtocolHandler {

    public abstract boolean isChannelMatched();

    public abstract void onProtocolFinished(boolean agreed);

    public abstract void showProtocolDialog(BooleanCallback2 callback);

    public abstract void loadAd();

    public void start(Activity activity) {
        if (MmkvStorage.getBoolean(StringDecoder.decrypt(""))) {
            onProtocolFinished(true);
            return;
        }
        showProtocolDialog(agreed -> {
            if (agreed) {
                onProtocolFinished(true);
            } else {
                activity.finish();
            }
        });
    }
}
