package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.xiang.yun.common.base.common.ad.XYAdPath;

/** Adds a page's ad path (its activity entrance and activity id) to the URL the web page opens. */
public final class AdUrlHelper {
    private AdUrlHelper() {
    }

    public static String appendAdPath(String url, XYAdPath path) {
        if (TextUtils.isEmpty(url) || path == null) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (!TextUtils.isEmpty(path.getActivityEntrance())) {
            builder.appendQueryParameter("activityEntrance", path.getActivityEntrance());
        }
        if (!TextUtils.isEmpty(path.getActivityId())) {
            builder.appendQueryParameter("activityId", path.getActivityId());
        }
        return builder.build().toString();
    }
}
