package unnamed

import android.net.Uri
import com.blankj.utilcode.util.AppUtils

/**
 * The wallpaper module's settings: the server paths its requests and pages use (hidden, as the code
 * hides them), the page URLs built on ApiUrlProvider, and the ad switch kept in the key-value store.
 */
class WallpaperConfig {

    companion object {
        @JvmField
        val INSTANCE = this

        @JvmField
        val instance = this

        @JvmStatic
        val statUrl: String get() = StringDecoder.decode("")

        @JvmStatic
        val deviceId: String get() = StringDecoder.decode("")

        @JvmStatic
        val reportUrl: String get() = StringDecoder.decode("")

        @JvmStatic
        fun getApiHostField(): String = StringDecoder.decode("")

        @JvmStatic
        fun getChannel(): String = StringDecoder.decode("")

        @JvmStatic
        fun getBannerUrl(): String = StringDecoder.decode("")

        @JvmStatic
        fun getAppVersion(): String = StringDecoder.decode("")

        @JvmStatic
        fun getSourceUrl(): String = StringDecoder.decode("")

        @JvmStatic
        fun getAppSecret(): String = StringDecoder.decode("")

        @JvmStatic
        fun getApiHost(): String = StringDecoder.decode("")

        @JvmStatic
        fun getPathPrefix(): String = StringDecoder.decode("")

        /** Whether the ad/VIP banner parts are on; the value is kept in the key-value store. */
        @JvmStatic
        fun isAdAllowed(): Boolean = MmkvStorage.getBoolean(StringDecoder.decode(""), true)

        /** The page of the server's web host at the given path. */
        @JvmStatic
        fun buildFullUrl(path: String?): String = ApiUrlProvider.buildUrl(path ?: "")

        @JvmStatic
        fun buildFilePath(path: String?): String = buildFullUrl(path)

        @JvmStatic
        fun getServerUrl(): String = buildFullUrl(StringDecoder.decode(""))

        @JvmStatic
        fun buildUserAgent(): String = buildFullUrl(StringDecoder.decode(""))

        /** The member (VIP) page, told the app's name and the page it was opened from. */
        @JvmStatic
        fun buildBrandShareText(fromPage: String?, extra: String?): String {
            return Uri.parse(buildFullUrl(StringDecoder.decode(""))).buildUpon()
                .appendQueryParameter("name", AppUtils.getAppName())
                .appendQueryParameter("fromPage", fromPage ?: "")
                .build().toString()
        }

        @JvmStatic
        fun buildShareText(fromPage: String?, extra: String?): String = buildBrandShareText(fromPage, extra)

        @JvmStatic
        fun buildPageUrl(fromPage: String?, extra: String?): String = buildBrandShareText(fromPage, extra)

        @JvmStatic
        fun buildUrl(fromPage: String?, extra: String?): String = buildBrandShareText(fromPage, extra)
    }
}
