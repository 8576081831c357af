package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Http Post
 */
public class HttpPoster {
  private static final String TAG = StringDecoder.decrypt("");
  private static final int TIMEOUT_MS = 3000;

  private static URLConnection openConnection(URL url)
      throws IOException, NoSuchAlgorithmException, KeyManagementException {
    URLConnection conn = url.openConnection();
    if (conn instanceof HttpsURLConnection) {
      SSLContext context = SSLContext.getInstance(StringDecoder.decrypt(""));
      // default trust managers, so the server certificate is verified
      context.init(new KeyManager[0], null, new SecureRandom());
      SSLSocketFactory socketFactory = context.getSocketFactory();
      HttpsURLConnection connection = (HttpsURLConnection) conn;
      connection.setSSLSocketFactory(socketFactory);
    }

    conn.setConnectTimeout(TIMEOUT_MS);
    conn.setReadTimeout(TIMEOUT_MS);
    return conn;
  }

  /**
   * Post info to server directly.
   *
   * @param params info to post.
   * @param url    server address.
   */
  public static void post(Map<?, ?> params, URL url)
      throws IOException, KeyManagementException, NoSuchAlgorithmException {
    URLConnection conn = openConnection(url);

    StringBuilder body = new StringBuilder();
    for (Object param : params.keySet()) {
      if (body.length() != 0) {
        body.append('&');
      }
      String key = (String) param;
      body.append(URLEncoder.encode(key, StringDecoder.decrypt("")));
      body.append('=');
      body.append(URLEncoder.encode((String) params.get(key), StringDecoder.decrypt("")));
    }

    conn.setDoOutput(true);
    OutputStreamWriter out = new OutputStreamWriter(conn.getOutputStream());
    try {
      Logger2.debug(TAG, StringDecoder.decrypt(""));
      out.write(body.toString());
      out.flush();
    } finally {
      out.close();
    }
    Logger2.debug(TAG, StringDecoder.decrypt(""));

    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
    try {
      String line;
      while ((line = in.readLine()) != null) {
        Logger2.debug(TAG, line);
      }
    } finally {
      in.close();
    }
  }
}
