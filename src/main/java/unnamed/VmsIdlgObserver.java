package unnamed;

import android.database.ContentObserver;

/**
 * 异步通知设置项是否有修改
 *
 */
public class VmsIdlgObserver extends ContentObserver {

    private static final String LOG_TAG = "VMS_IDLG_SDK_Observer";

    private String key;
    private int type;
    private VmsIdlgClient listener;

    public VmsIdlgObserver(VmsIdlgClient listener, int type, String key) {
        super(null);
        this.listener = listener;
        this.type = type;
        this.key = key;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (listener != null) {
            listener.notifyChanged(type, key);
        }
    }
}
