package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiang.yun.R;
import com.xiang.yun.component.views.style.INativeAdRender;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdCreateCallback<T> {
    public static final String TAG = StringDecoder2.decrypt("");
    public List<String> extraKeys;
    public AdListener adListener;
    public INativeAdRender renderer;
    public T adData;
    public Handler mainHandler;
    private boolean rendered;

    public AdCreateCallback(T adData, @Nullable AdListener adListener) {
        this.adData = adData;
        setAdListener(adListener);
        mainHandler = new Handler(Looper.getMainLooper());
        rendered = false;
    }

    private void notifyShowed() {
        AdListener listener = this.adListener;
        if (listener != null) {
            listener.onAdShowed();
        }
    }

    private void notifyClicked() {
        AdListener listener = this.adListener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    private void notifyError(AdError2 error) {
        AdListener listener = this.adListener;
        if (listener != null) {
            if (listener instanceof AdCallback) {
                ((AdCallback) listener).onError(error);
            } else {
                listener.onAdFailed();
            }
        }
    }

    /**
     * dispatch the shown callback on the main thread
     */
    public void dispatchShowed() {
        ThreadUtils2.postToMain(() -> notifyShowed(), false);
    }

    /**
     * dispatch the click callback
     */
    public void dispatchClick() {
        ThreadUtils2.postToMain(() -> notifyClicked(), false);
    }

    public void setRenderer(INativeAdRender renderer) {
        this.renderer = renderer;
    }

    public void dispatchError(AdError2 error) {
        ThreadUtils2.postToMain(() -> notifyError(error), false);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public abstract void load();

    /**
     * Gets call back of Ad
     *
     * @return call back
     */
    @Nullable
    public AdListener getAdListener() {
        return adListener;
    }

    public abstract View createAdView();

    /**
     * Binds the ad view, then renders it as the interactive view after a short delay.
     *
     * @param container the ad container
     * @param adView    the ad view
     */
    public void bindView(@NonNull ViewGroup container, @NonNull View adView) {
        onBindView(container, adView);
        mainHandler.postDelayed(() -> renderAfterDelay(adView, container), 200);
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder2.decrypt(""), getAdId());
            jsonObject.put(StringDecoder2.decrypt(""), getCoverUrl());
            jsonObject.put(StringDecoder2.decrypt(""), getAdTitle());
            jsonObject.put(StringDecoder2.decrypt(""), getImageUrls());
            jsonObject.put(StringDecoder2.decrypt(""), getLabel());
        } catch (JSONException ignored) {
        }
        return jsonObject;
    }

    /**
     * whether the ad component is in valid state
     */
    public abstract boolean isValid();

    private void renderAfterDelay(View view, ViewGroup container) {
        List<View> buttons = new ArrayList<>();
        buttons.add(view);
        renderViews(container, buttons);
        DebugLogger2.logIfEnabled(null, StringDecoder2.decrypt(""));
    }

    public void onBindView(@NonNull ViewGroup container, @NonNull View adView) {

    }

    /**
     * render the interactive views, only the first call takes effect
     *
     * @param container     the ad container
     * @param interactViews views that should be clickable
     */
    public void renderViews(@NonNull ViewGroup container, @NonNull List<View> interactViews) {
        mainHandler.removeCallbacksAndMessages(null);
        if (!rendered) {
            rendered = true;
            onRenderViews(container, interactViews);
        } else {
            DebugLogger2.logIfEnabled(null, StringDecoder2.decrypt(""));
        }
    }

    /**
     * hook called once from renderViews
     *
     * @param container     the ad container
     * @param interactViews views that should be clickable
     */
    public void onRenderViews(@NonNull ViewGroup container, @NonNull List<View> interactViews) {

    }

    public int getRenderTagId() {
        return R.id.tag_native_render;
    }

    /**
     * get the data
     */
    public abstract String getAdId();

    public abstract String getAdTitle();

    public abstract String getAdSource();

    public abstract String getBody();

    public abstract String getLabel();

    public abstract String getCoverUrl();

    public abstract List<String> getImageUrls();

    @DrawableRes
    public abstract int getPlaceholderRes();

    public String getButtonText() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public String getCallToAction() {

        return null;
    }

    public ViewGroup getClickableContainer(ViewGroup container) {
        return null;
    }
}
