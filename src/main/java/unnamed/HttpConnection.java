package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

public interface HttpConnection {
    final int STATE_OFF = 0;
    final int STATE_ON = 1;

    void addHeader(String headerName, String headerValue);

    boolean addRangeHeader(String headerValue, long start);

    void disconnect();

    void execute() throws IOException;

    InputStream getInputStream() throws IOException;

    Map<String, List<String>> getRequestHeaders();

    int getResponseCode() throws IOException;

    String getResponseHeaderField(String headerName);

    Map<String, List<String>> getResponseHeaders();

    boolean setMethod(String request) throws ProtocolException;
}
