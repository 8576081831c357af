package unnamed;

import com.blankj.utilcode.util.PermissionUtils;

/** The answer of the draw-over-apps request of {@link OverlayChecker}: only logged. */
public class PermissionCallback2 implements PermissionUtils.SimpleCallback {
    @Override
    public void onGranted() {
        Logger.log(StringDecoder.decode(""));
    }

    @Override
    public void onDenied() {
        Logger.log(StringDecoder.decode(""));
    }
}
