package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public final class WidgetAssetPath {
    public static final Key KEY = new Key();
    private final String assetKey;

    public WidgetAssetPath(String assetKey) {
        this.assetKey = assetKey;
    }

    public final String getAssetPath(Context context) {
        File cached = Utils.getApp().getCacheDir();
        return cached.getAbsolutePath() + File.separator + "wallpaper/widget/" + assetKey;
    }

    @Override
    public String toString() {
        return "WidgetAssetPath(assetKey=" + assetKey + ")";
    }

    @Override
    public int hashCode() {
        return assetKey.hashCode();
    }

    public static final class Key {
    }
}
