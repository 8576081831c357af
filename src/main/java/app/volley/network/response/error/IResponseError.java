package app.volley.network.response.error;

/**
 * Error half of a request listener: the server's error code (or the HTTP status, or the
 * exception's name when no answer came) and its message.
 */
public interface IResponseError {
    void a(String errCode, String msg);
}
