package unnamed;

import com.blankj.utilcode.util.EncryptUtils;

/** The local file name of a downloaded url: the url's MD5, with the url's file extension. */
public final class UrlMapper {
    private UrlMapper() {
    }

    public static String mapUrl(String url) {
        String safe = url == null ? "" : url;
        String path = safe;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        String extension = dot > slash && dot >= 0 ? path.substring(dot) : "";
        return EncryptUtils.encryptMD5ToString(safe).toLowerCase() + extension;
    }
}
