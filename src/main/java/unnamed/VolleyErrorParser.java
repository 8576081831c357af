package unnamed;

import android.util.Pair;

import com.android.volley.VolleyError;
import com.google.volley.network.volley.CommonServerError;

/**
 * Turns a Volley error into the (code, message) pair of IResponse.onFailure: the server's error code
 * and message for a server error, else the HTTP status (or -1 without a response) and the error's
 * message (the error's kind when it has none).
 */
public final class VolleyErrorParser {
    private VolleyErrorParser() {
    }

    public static Pair<String, String> parse(VolleyError error) {
        if (error instanceof CommonServerError) {
            CommonServerError serverError = (CommonServerError) error;
            String msg = serverError.getToastMsg() != null ? serverError.getToastMsg() : serverError.getMessage();
            return new Pair<>(String.valueOf(serverError.getErrorCode()), msg);
        }
        int status = error != null && error.networkResponse != null ? error.networkResponse.statusCode : -1;
        // never null: the Kotlin callbacks declare the message non-null (an error without a message, e.g. ParseError, gives its kind)
        String msg = error == null ? "" : error.getMessage() != null ? error.getMessage() : error.getClass().getSimpleName();
        return new Pair<>(String.valueOf(status), msg);
    }
}
