package unnamed;

import android.text.TextUtils;

public class UrlFileNameGenerator implements KeyGenerator {

    private static final int MAX_EXTENSION_LENGTH = 4;

    /**
     * Returns the extension after the last dot of the url's last path part, or an empty string.
     */
    private String getExtension(String url) {
        String extension = "";
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length()) {
            extension = url.substring(dotIndex + 1, url.length());
        }
        return extension;
    }

    @Override
    public String generate(String imageUrl) {
        String extension = getExtension(imageUrl);
        String hash = HashUtils.digestString(imageUrl, "UTF-8");
        return !TextUtils.isEmpty(extension) ? hash + "." + extension : hash;
    }
}
