package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.xiang.yun.base.R;
import com.xiang.yun.common.base.net.StarbabaServerError;

/**
 * ErrorToaster
 * 各种网络错误的toast提示
 */
public class ErrorToaster {

    public static boolean showErrorMessage(final Context context, Exception error, String errorMessage) {
        if (context == null) {
            return false;
        }
        final String toastMessage;
        boolean isVolleyError = false;
        if (error != null && (error instanceof VolleyError)) {
            isVolleyError = true;
            if (error instanceof StarbabaServerError) {
                toastMessage = ((StarbabaServerError) error).getMessage();
            } else if (error instanceof TimeoutError) {
                toastMessage = context.getString(R.string.xy_sdk_network_error_timeout_tips);
            } else if (error instanceof ServerError) {
                toastMessage = context.getString(R.string.xy_sdk_network_error_server_error_tips);
            } else if (error instanceof ParseError) {
                toastMessage = context.getString(R.string.xy_sdk_network_error_parse_error_tips);
            } else if (error instanceof NetworkError) {
                toastMessage = context.getString(R.string.xy_sdk_net_work_error);
            } else if (error instanceof AuthFailureError) {
                toastMessage = context.getString(R.string.xy_sdk_net_work_error);
            } else {
                toastMessage = context.getString(R.string.xy_sdk_net_work_error);
            }
        } else {
            toastMessage = errorMessage;
        }
        String toastMsg = toastMessage;
        if (toastMsg == null || TextUtils.isEmpty(toastMsg.trim())) {
            toastMsg = context.getString(R.string.xy_sdk_net_work_error);
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.makeToast(context, toastMsg, Toast.LENGTH_SHORT).show();
        } else {
            final String toast = toastMsg;
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastUtils2.makeToast(context, toast, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        return isVolleyError;
    }


    public static boolean showException(Context context, Exception exception) {
        return showErrorMessage(context, exception, null);
    }

    public static boolean showObjectError(Context context, Object exception) {
        return showErrorMessage(context, exception != null && exception instanceof Exception ? (Exception) exception : null, null);
    }
}
