package unnamed;

import android.content.Context;

/**
 * One link of the launch chain (ModuleLaunchChain): handles a jump protocol itself, or passes it on
 * to the next link.
 */
public abstract class LaunchHandle {
    private LaunchHandle nextLaunchHandle;

    public void setNextLaunchHandle(LaunchHandle nextLaunchHandle) {
        this.nextLaunchHandle = nextLaunchHandle;
    }

    /** Handles the protocol here, else in the next links; false when no link handled it. */
    public boolean doLaunch(Context context, String protocol) {
        if (doLaunchSelf(context, protocol)) {
            return true;
        }
        return nextLaunchHandle != null && nextLaunchHandle.doLaunch(context, protocol);
    }

    public abstract boolean doLaunchSelf(Context context, String protocol);
}
