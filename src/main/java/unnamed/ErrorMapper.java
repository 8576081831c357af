package unnamed;

import android.util.Pair;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.telravik.tool.network.volley.CommonServerError;

public class ErrorMapper {

    /** 将Volley错误转换为代码和消息字符串对 */
    public static Pair<String, String> toErrorPair(VolleyError error) {
        String code = "";
        String message = "";
        if (error instanceof CommonServerError) {
            code = ((CommonServerError) error).getCode() + "";
            message = ((CommonServerError) error).getMessage();
        } else if (error instanceof TimeoutError) {
            code = StringDecoder.decrypt("");
            message = StringDecoder.decrypt("");
        } else if (error instanceof ParseError) {
            code = StringDecoder.decrypt("");
            message = StringDecoder.decrypt("");
        } else if (error instanceof AuthFailureError) {
            code = StringDecoder.decrypt("");
            message = StringDecoder.decrypt("");
        } else if (error instanceof NetworkError) {
            code = StringDecoder.decrypt("");
            message = StringDecoder.decrypt("");
        } else if (error instanceof ServerError) {
            code = error.networkResponse.statusCode + "";
            message = "";
        }

        return new Pair<>(code, message);
    }
}
