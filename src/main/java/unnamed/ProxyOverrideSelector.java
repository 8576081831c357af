package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.List;

public class ProxyOverrideSelector extends ProxySelector {
    private static final List<Proxy> NO_PROXY_LIST
            = Arrays.asList(Proxy.NO_PROXY);
    private final ProxySelector delegate;
    private final String host;
    private final int port;


    public ProxyOverrideSelector(ProxySelector delegate, String host, int port) {
        this.delegate = Preconditions.requireNonNull(delegate);
        this.host = Preconditions.requireNonNull(host);
        this.port = port;
    }

    public static void install(String host, int port) {
        ProxySelector delegate = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxyOverrideSelector(delegate, host, port));
    }

    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
        delegate.connectFailed(uri, sa, ioe);
    }

    @Override
    public List<Proxy> select(URI uri) {
        boolean isProxy = host.equals(uri.getHost())
                && port == uri.getPort();
        return isProxy ? NO_PROXY_LIST : delegate.select(uri);
    }
}
