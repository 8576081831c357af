/*
 * Process-wide list of server hosts, persisted in preferences as one joined string and split again
 * on construction. getAvailableHost returns the first host that PermissionChecker accepts, and
 * updateHosts replaces the list, writing it back only when the contents differ.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 服务器地址存储
 */
public class ServerAddressStore {
    private static volatile ServerAddressStore instance;
    private List<String> hosts;
    private PrefsStore preferences = new PrefsStore(SdkFacade.getApp(), StringDecoder.decode(""));

    public ServerAddressStore() {
        // 初始化方法，读取sp
        String hostStr = preferences.getString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(hostStr)) {
            // Arrays.asList gives a fixed-size list backed by the split array.
            this.hosts = Arrays.asList(hostStr.split(StringDecoder.decode("")));
        }
    }

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static ServerAddressStore getInstance() {
        if (instance == null) {
            synchronized (ServerAddressStore.class) {
                if (instance == null) {
                    instance = new ServerAddressStore();
                }
            }
        }
        return instance;
    }

    public String getAvailableHost() {
        if (null != hosts && hosts.size() > 0) {
            for (String host : hosts) {
                // Returns the first accepted host in list order, or null when the list is null,
                // empty or has no accepted host.
                if (PermissionChecker.isAvailable(SdkFacade.getApp(), host)) {
                    return host;
                }
            }
        }
        return null;
    }

    public boolean updateHosts(List<String> newHosts) {
        boolean contains = true;
        int size = hosts == null ? 0 : hosts.size();
        int newSize = newHosts == null ? 0 : newHosts.size();
        // Lists count as equal when the sizes match and every old host appears somewhere in the
        // new list, so [a,b] to [b,a] is not a change. Two null or empty lists are also equal.
        if (size == newSize) {
            if (size > 0) {
                for (String oldHost : hosts) {
                    contains = false;
                    for (String newHost : newHosts) {
                        if (newHost.equals(oldHost)) {
                            contains = true;
                            break;
                        }
                    }
                    if (!contains) {
                        break;
                    }
                }
            }
        } else {
            contains = false;
        }
        // The in-memory list is always replaced, even when nothing is persisted, so a reordered
        // list still takes effect for getAvailableHost.
        this.hosts = newHosts;
        if (!contains) {
            StringBuffer buffer = new StringBuffer();
            if (newHosts != null) {
                for (String host : newHosts) {
                    if (buffer.length() > 0) {
                        buffer.append(StringDecoder.decode(""));
                    }
                    buffer.append(host);
                }
            }
            // A null new list is stored as an empty string, which the constructor later treats as
            // no hosts.
            preferences.putString(StringDecoder.decode(""), buffer.toString());
        }
        return !contains;
    }
}
