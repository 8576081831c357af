// Part of the local stand-in server for the programs' backend (see stubs/server/README.md):
// a small HTTP/1.1 server on a ServerSocket (JDK only). com.sun.net.httpserver refuses two things
// the apps send as the code has them: a header with an empty name (unnamed/SignedJsonRequest puts
// its common parameters under a hidden, empty header name) and paths that begin with "//".
// This reader takes both. Keep-alive, Content-Length and chunked request bodies, HEAD.
package localserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class Http {
    /** One request as read from the wire. Header names are lower case; the last of a repeated name wins. */
    static final class Message {
        String method;
        String target;
        Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];
    }

    interface Handler {
        Store.Reply handle(Message m) throws Exception;
    }

    private final ServerSocket socket;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "local-server");
        t.setDaemon(true);
        return t;
    });

    Http(int port, Handler handler) throws IOException {
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket s = socket.accept();
                    pool.execute(() -> serve(s, handler));
                } catch (IOException e) {
                    if (socket.isClosed()) return;
                }
            }
        }, "local-server-accept");
        accept.setDaemon(true);
        accept.start();
    }

    int port() {
        return socket.getLocalPort();
    }

    private static void serve(Socket s, Handler handler) {
        try (Socket sock = s) {
            sock.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(sock.getInputStream());
            OutputStream out = sock.getOutputStream();
            while (true) {
                Message m = read(in);
                if (m == null) return;
                Store.Reply reply;
                try {
                    reply = handler.handle(m);
                } catch (Exception e) {
                    reply = new Store.Reply(500, "application/json;charset=utf-8",
                            Json.write(Store.envelope(500, null, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
                }
                boolean close = "close".equalsIgnoreCase(m.headers.get("connection"));
                write(out, m, reply, close);
                if (close) return;
            }
        } catch (SocketException e) {
            // the client went away
        } catch (IOException e) {
            // timeout or a broken request: drop the connection
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (c != '\r') b.write(c);
        }
        if (c == -1 && b.size() == 0) return null;
        return b.toString(StandardCharsets.UTF_8);
    }

    private static Message read(InputStream in) throws IOException {
        String first = line(in);
        while (first != null && first.isEmpty()) first = line(in);
        if (first == null) return null;
        String[] parts = first.split(" ");
        if (parts.length < 2) return null;
        Message m = new Message();
        m.method = parts[0].toUpperCase();
        m.target = parts[1];
        String h;
        while ((h = line(in)) != null && !h.isEmpty()) {
            int colon = h.indexOf(':');
            if (colon < 0) continue;
            m.headers.put(h.substring(0, colon).trim().toLowerCase(), h.substring(colon + 1).trim());
        }
        if ("chunked".equalsIgnoreCase(m.headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while (true) {
                String size = line(in);
                if (size == null) break;
                int semi = size.indexOf(';');
                int n = Integer.parseInt((semi >= 0 ? size.substring(0, semi) : size).trim(), 16);
                if (n == 0) {
                    String t;
                    while ((t = line(in)) != null && !t.isEmpty()) { /* trailers */ }
                    break;
                }
                body.write(in.readNBytes(n));
                line(in);
            }
            m.body = body.toByteArray();
        } else if (m.headers.containsKey("content-length")) {
            m.body = in.readNBytes(Integer.parseInt(m.headers.get("content-length").trim()));
        }
        return m;
    }

    private static void write(OutputStream out, Message m, Store.Reply reply, boolean close) throws IOException {
        boolean head = "HEAD".equals(m.method);
        String status = reply.status == 200 ? "OK" : reply.status == 404 ? "Not Found" : "Error";
        String headers = "HTTP/1.1 " + reply.status + " " + status + "\r\n"
                + "Content-Type: " + reply.contentType + "\r\n"
                + "Content-Length: " + reply.bytes.length + "\r\n"
                + "Access-Control-Allow-Origin: *\r\n"
                + (close ? "Connection: close\r\n" : "")
                + "\r\n";
        out.write(headers.getBytes(StandardCharsets.ISO_8859_1));
        if (!head) out.write(reply.bytes);
        out.flush();
    }
}
