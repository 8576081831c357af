package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class AdAdapterBase extends AdLoader {

    private static final double MIN_RATIO = Double.MIN_VALUE;

    private static final double EMPTY_RATIO = -1.0d;
    private static final double ERROR_RATIO = -2.0d;

    private double ratio = MIN_RATIO;

    public AdAdapterBase(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem adsConfig, AdListener adListener, AdConfig activityAdConfig, String title) {
        super(context, adRequest, adsConfig, adListener, activityAdConfig, title);
    }

    @Override
    public boolean isPostedEvent() {
        return true;
    }

    @Override
    public void reportLoadedInfo() {
        Object adObject = null;
        try {
            adObject = createAdObject();
        } catch (Throwable throwable) {
            DebugLogger2.logLongMessage(logTag, StringDecoder.decrypt(""));
        }
        String title = null;
        String desc = null;
        String iconUrl = null;
        String imageUrl = null;
        String searchId = null;
        Object resultString = null;

        if (adObject != null) {
            Object searchIdValue = ReflectUtils.reflect(adObject).field(StringDecoder.decrypt("")).get();
            Object titleValue = ReflectUtils.reflect(adObject).field(StringDecoder.decrypt("")).get();
            Object imageUrlValue = ReflectUtils.reflect(adObject).field(StringDecoder.decrypt("")).get();
            Object descValue = ReflectUtils.reflect(adObject).field(StringDecoder.decrypt("")).get();
            Object iconUrlValue = ReflectUtils.reflect(adObject).field(StringDecoder.decrypt("")).get();
            resultString = ReflectUtils.reflect(adObject).field(StringDecoder.decrypt("")).get();
            // Values that are not strings are treated as missing
            searchId = searchIdValue instanceof String ? (String) searchIdValue : null;
            title = titleValue instanceof String ? (String) titleValue : null;
            imageUrl = imageUrlValue instanceof String ? (String) imageUrlValue : null;
            desc = descValue instanceof String ? (String) descValue : null;
            iconUrl = iconUrlValue instanceof String ? (String) iconUrlValue : null;
            DebugLogger2.logLongMessage(logTag, StringDecoder.decrypt("")+positionId+
                    StringDecoder.decrypt("")+searchId +
                    StringDecoder.decrypt("")+title +
                    StringDecoder.decrypt("")+imageUrl +
                    StringDecoder.decrypt("")+desc +
                    StringDecoder.decrypt("")+iconUrl +
                    StringDecoder.decrypt("")+resultString);
        }
        adInfo.setImageUrl(imageUrl);
        adInfo.setIconUrl(iconUrl);
        adInfo.setDesc(desc);
        adInfo.setTitle(title);
        adInfo.setSearchId(searchId);
    }

    @Nullable
    public Object createAdObject() throws Throwable {
        return null;
    }

    public String toDebugString(Object object) {
        Class clazz = object.getClass();
        StringBuilder sb = new StringBuilder();
        String line = System.getProperty(StringDecoder.decrypt(""));
        sb.append(clazz.getName());
        sb.append(StringDecoder.decrypt(""));
        sb.append(line);
        Field[] fields = clazz.getDeclaredFields();
        for (Field f : fields) {
            f.setAccessible(true);
            Object value = null;
            try {
                value = f.get(object);
            } catch (IllegalAccessException e) {
                // unreadable fields are printed as null
            }
            sb.append("  ").append(f.getName()).append(StringDecoder.decrypt("")).append(value).append(line);
        }
        sb.append(StringDecoder.decrypt(""));
        return sb.toString();
    }

    public HashMap<String, Object> buildStatParams(@Nullable AdLoader adObject) {
        HashMap<String, Object> params = new HashMap<>();
        if (adObject != null) {
            params.put(StringDecoder.decrypt(""), (int) (adObject.getEcpm() * 100));
            String sourceType = adObject.getPositionConfig().getSourceType();
            if (StringDecoder.decrypt("").equals(sourceType)) {
                params.put(StringDecoder.decrypt(""), 1);
            } else if (StringDecoder.decrypt("").equals(sourceType)) {
                params.put(StringDecoder.decrypt(""), 2);
            } else if (StringDecoder.decrypt("").equals(sourceType)) {
                params.put(StringDecoder.decrypt(""), 3);
            } else if (StringDecoder.decrypt("").equals(sourceType)) {
                params.put(StringDecoder.decrypt(""), 4);
            } else if (StringDecoder.decrypt("").equals(sourceType)) {
                params.put(StringDecoder.decrypt(""), 5);
            }  else if (StringDecoder.decrypt("").equals(sourceType)) {
                params.put(StringDecoder.decrypt(""), 9);
            } else {
                params.put(StringDecoder.decrypt(""), 10);
            }
        }
        return params;
    }

    public final String getRatioLabel() {
        if (ratio == EMPTY_RATIO) {
            return StringDecoder.decrypt("");
        } else if (ratio == MIN_RATIO) {
            return isVideoAd() ? StringDecoder.decrypt("") : StringDecoder.decrypt("");
        } else {
            return StringDecoder.decrypt("");
        }
    }

    public final boolean isVideoAd() {
        return adStyle == 5;
    }

    public final double parseRatio(@Nullable String ecpm) {
        if (ecpm == null || ecpm.isEmpty()) {
            ratio = EMPTY_RATIO;
            return ratio;
        }
        try {
            double result = Double.parseDouble(ecpm);
            ratio = result / 100;
        } catch (Exception e) {
            ratio = ERROR_RATIO;
        }
        return ratio;
    }

    public RequestParameters.Builder createRequestParameters() {
        RequestParameters.Builder builder = new RequestParameters.Builder();
        ArrayMap<String, String> extras = AdStatistics.getInstance().getCustomExtras(codeId, isVideoAd());
        DebugLogger2.logDebug(logTag, StringDecoder.decrypt("")+codeId + StringDecoder.decrypt("")+isVideoAd() +StringDecoder.decrypt("")+positionId+StringDecoder.decrypt("")+(extras!= null ? extras.toString() : ""));
        if (extras != null) {
            builder.addCustExt(StringDecoder.decrypt(""), extras.get(StringDecoder.decrypt("")))
                    .addCustExt(StringDecoder.decrypt(""),extras.get(StringDecoder.decrypt("")) )
                    .addCustExt(StringDecoder.decrypt(""), extras.get(StringDecoder.decrypt("")))
                    .addCustExt(StringDecoder.decrypt(""), extras.get(StringDecoder.decrypt("")));
            adInfo.setExtras(extras.toString());
        }
        return builder;
    }

    public void reportError(int errorId, String errorMsg) {
        if (adListener != null) {
            if (adListener instanceof AdCallback) {
                ((AdCallback) adListener).onAdError(new AdError2(errorId, errorMsg));
            } else {
                adListener.onAdFailed();
            }
        }
    }
}
