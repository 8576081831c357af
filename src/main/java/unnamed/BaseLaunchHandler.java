package unnamed;

import android.content.Context;

/** Base of the app's launch entry (ModuleLaunchChain): starts a jump protocol. */
public abstract class BaseLaunchHandler {
    public abstract boolean launch(Context context, String url);
}
