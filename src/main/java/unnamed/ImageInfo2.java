package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ImageInfo2 {

    private final String url;
    private final int type;

    @Nullable
    private Bitmap bitmap;

    private final String name;

    private final String path;

    private final int id;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public ImageInfo2(int id, int type, String name, String path, String url) {
        this.id = id;
        this.type = type;
        this.name=name;
        this.path = path;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    @Nullable
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getId() {
        return id;
    }
}
