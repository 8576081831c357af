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
        String str2;
        if (adRequest != null) {
            str2 = adRequest.getSourceType();
        } else {
            str2 = "";
        }
        String str3 = fullName(str2);
        String str4 = StringDecoder.decrypt("") + str + StringDecoder.decrypt("");
        DebugLogger2.logText(str4, StringDecoder.decrypt("") + str3);
        // The factory class is resolved by name from the source type
        AdLoaderFactory loaderFactory = createFactory(str3);
        if (loaderFactory != null) {
            if (DebugLogger2.isEnabled()) {
                DebugLogger2.logText(str4, StringDecoder.decrypt("") + str3 + StringDecoder.decrypt("") + loaderFactory.getClass().getSimpleName());
                DebugLogger2.logText(str4, StringDecoder.decrypt("") + positionItem.getAdId());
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
