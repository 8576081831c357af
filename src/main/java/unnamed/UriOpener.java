/*
 * Builds an intent whose data is a fixed decoded prefix followed by uri, and starts it when some
 * activity can handle it. Returns true only when it is started.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

public class UriOpener {

    public static boolean openUri(String uri) {
        Intent intent = new Intent();

        intent.setData(Uri.parse(StringDecoder.decode("") + uri));

        try {
            // If nothing resolves, or resolving or starting throws, a short toast is shown and
            // false returned.
            if (intent.resolveActivity(Utils.getApp().getPackageManager()) != null) {
                ActivityUtils.startActivity(intent);
                return true;
            } else {
                ToastUtils.showShort(StringDecoder.decode(""));
                return false;
            }
        } catch (Exception e) {
            ToastUtils.showShort(StringDecoder.decode(""));
            return false;
        }
    }


}
