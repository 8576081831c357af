package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends AdCreateCallback<ItemInfo> {


    public ItemAdapter(ItemInfo adv, @Nullable AdListener listener) {
        super(adv, listener);
    }

    @Override
    public void load() {

    }

    @Override
    public String getAdSource() {
        return StringDecoder.decrypt("");
    }

    @Override
    public String getAdTitle() {
        return adData.getImage();
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public String getBody() {
        return adData.getLabel();
    }

    @Override
    public String getAdId() {
        return adData.getLabel();
    }

    @Override
    public String getCoverUrl() {
        return null;
    }

    @Override
    public View createAdView() {
        return null;
    }

    @Override
    public void onBindView(@NonNull ViewGroup container, @NonNull View nativeAdView) {
        // 装配视图
        adData.bindView(nativeAdView);
        dispatchShowed();
    }

    @Override
    public int getPlaceholderRes() {
        return 0;
    }

    @Override
    public List<String> getImageUrls() {
        List<String> urls = new ArrayList<>();
        urls.add(adData.getImage());
        return urls;
    }

    @Override
    public boolean isValid() {
        return false;
    }

}
