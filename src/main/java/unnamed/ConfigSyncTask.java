/*
 * Sends a sync request when the configuration JSON exists, sync mode is nonzero, and the JSON's
 * hash differs from the one recorded after the last successful send. The send completes through a
 * callback, so sync() returns false only when an exception escapes.
 */
package unnamed;

import org.json.JSONObject;

public class ConfigSyncTask extends BaseSyncTask {
    /**
     * Hash of the JSON at the last successful send. It starts at 0 and is written only by
     * onSuccess.
     */
    public int lastSyncHash;

    public ConfigSyncTask(SyncContext syncContext) {
        super(syncContext);
    }

    @Override
    public long[] createBuffer() {
        // 7500 * 8 = 60000 longs.
        return new long[7500 * 8];
    }

    @Override
    public String getTag() {
        return "";
    }

    @Override
    public long getTimeoutMillis() {
        return 60000L;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean sync() {
        try {
            SyncConfig config = syncContext.syncConfig;
            JSONObject json = ConfigManager.getConfigJson();
            // Mode 0 or a null JSON skips the send, but sync() still returns true.
            if (config.getSyncMode() != 0 && json != null) {
                if (lastSyncHash == json.hashCode()) {
                    // 没变化
                    return true;
                }
                RequestSender.send(syncContext, 1, new JSONObject(), new SyncCallback() {
                    @Override
                    public void onError(int code) {
                        LogUtil.error("sync error: " + code, null);
                    }

                    @Override
                    public void onSuccess() {
                        lastSyncHash = json.hashCode();
                    }
                }, null, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
