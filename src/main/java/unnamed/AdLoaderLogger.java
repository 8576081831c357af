/*
 * Sets a secondary or fallback loader on an AdLoader, but only when that loader reports itself
 * available, and logs each step under a fixed tag. Both static methods stop early on a null
 * primary loader. Neither throws on null companion loaders, since a missing companion is replaced
 * by another value before it is set.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class AdLoaderLogger {
    private static final String TAG = StringCodec.decode("");
    private static final String SECONDARY_TAG = StringCodec.decode("");

    public static void setupLoader(AdLoader adLoader, AdLoader secondaryLoader) {
        DebugLogger2.logText(TAG, StringCodec.decode(""));

        if (adLoader == null) {
            return;
        }

        // With no secondary given, the loader becomes its own secondary, so setSecondaryLoader
        // never receives null here.
        if (secondaryLoader == null) {
            secondaryLoader = adLoader;
        }

        if (adLoader.isAvailable()) {
           adLoader.setSecondaryLoader(secondaryLoader);
           DebugLogger2.logText(TAG, StringCodec.decode(""));
        } else {
           DebugLogger2.logText(TAG, StringCodec.decode(""));
        }
    }

    public static void applyFallbackLoader(AdLoader primaryLoader,
                                         AdLoader defaultLoader,
                                         AdLoader fallbackLoader) {
        DebugLogger2.logText(TAG, StringCodec.decode(""));

        if (primaryLoader == null) {
            DebugLogger2.logText(TAG, StringCodec.decode(""));
            return;
        }

        // An explicit fallback wins over the default; when both are null, null is what gets set as
        // the fallback.
        AdLoader resultLoader = (fallbackLoader != null) ? fallbackLoader : defaultLoader;

        // Both branches log source type, position id and load id; only the available branch
        // changes the loader.
        if (primaryLoader.isAvailable()) {
            primaryLoader.setFallbackLoader(resultLoader);
            DebugLogger2.logText(TAG, StringCodec.decode("") + primaryLoader.getAdSource().getSourceType() +
                                        StringCodec.decode("") + primaryLoader.getPositionId() +
                                        StringCodec.decode("") + primaryLoader.getLoadId() +
                                        StringCodec.decode(""));
        } else {
            DebugLogger2.logText(TAG, StringCodec.decode("") + primaryLoader.getAdSource().getSourceType() +
                                        StringCodec.decode("") +  primaryLoader.getPositionId() +
                                        StringCodec.decode("") + primaryLoader.getLoadId() +
                                        StringCodec.decode(""));
        }
    }
}
