package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class ThirdAdLoaderFactory {

    private static String fullName(String str) {
        return wrapKey(str) + StringDecoder.decrypt("") + str + StringDecoder.decrypt("");
    }

    private static String wrapKey(String str) {
        return StringDecoder.decrypt("") + str.toLowerCase() + StringDecoder.decrypt("");
    }

    public static AdLoader createLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionItem, AdListener adListener, AdConfig adConfig, String str) {
        String sourceType;
        if (adRequest != null) {
            sourceType = adRequest.getSourceType();
        } else {
            sourceType = "";
        }
        String factoryClassName = fullName(sourceType);
        String logTag = StringDecoder.decrypt("") + str + StringDecoder.decrypt("");
        DebugLogger2.logText(logTag, StringDecoder.decrypt("") + factoryClassName);
        // The factory class is resolved by name from the source type
        AdLoaderFactory loaderFactory = createFactory(factoryClassName);
        if (loaderFactory != null) {
            if (DebugLogger2.isEnabled()) {
                DebugLogger2.logText(logTag, StringDecoder.decrypt("") + factoryClassName + StringDecoder.decrypt("") + loaderFactory.getClass().getSimpleName());
                DebugLogger2.logText(logTag, StringDecoder.decrypt("") + positionItem.getAdId());
            }
            return loaderFactory.createLoader(context, adRequest, positionItem, adListener, adConfig, str);
        }
        return null;
    }

    private static AdLoaderFactory createFactory(String str) {
        try {
            return (AdLoaderFactory) Class.forName(str).newInstance();
        } catch (Exception unused) {
            return null;
        }
    }

    public static AdRequest newRequest(String str) {
        String fullClassName = fullClassName(str);
        return instantiateRequest(fullClassName);
    }

    private static AdRequest instantiateRequest(String str) {
        DebugLogger2.logText(StringDecoder.decrypt(""), StringDecoder.decrypt("") + str);
        try {
            return (AdRequest) Class.forName(str).newInstance();
        } catch (Exception unused) {
            return null;
        }
    }

    private static String fullClassName(String str) {
        return wrapKey(str) + StringDecoder.decrypt("") + str + StringDecoder.decrypt("");
    }
}
