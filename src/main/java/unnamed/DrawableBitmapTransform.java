package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class DrawableBitmapTransform implements Transformation2<Drawable> {
    private final Transformation2<Bitmap> bitmapTransformation;
    private final boolean required;


    public DrawableBitmapTransform(Transformation2<Bitmap> wrapped, boolean isRequired) {
        bitmapTransformation = wrapped;
        required = isRequired;
    }


    @Override
    @NonNull
    public Resource<Drawable> transform(@NonNull Context context, @NonNull Resource<Drawable> resource, int outWidth, int outHeight) {
        BitmapPool2 bitmapPool = ImageLoader.get(context).getBitmapPool();
        Drawable drawable = resource.get();
        Resource<Bitmap> bitmapResource = DrawableBitmapConverter.convert(bitmapPool, drawable, outWidth, outHeight);

        if (bitmapResource != null) {
            Resource<Bitmap> transformed = bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
            if (!transformed.equals(bitmapResource)) {
                return toDrawableResource(context, transformed);
            }
            transformed.recycle();
            return resource;
        } else {
            if (required) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            }
            return resource;
        }
    }

    private Resource<Drawable> toDrawableResource(Context context, Resource<Bitmap> bitmapResource) {
        return (Resource<Drawable>) (Resource) LazyDrawableResource.obtain(context.getResources(), bitmapResource);
    }

    public Transformation2<BitmapDrawable> asBitmapTransformation() {
        return (Transformation2<BitmapDrawable>) (Transformation2<?>) this;
    }


    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        bitmapTransformation.updateDiskCacheKey(messageDigest);
    }



    @Override
    public boolean equals(Object o) {
        if (o instanceof DrawableBitmapTransform) {
            DrawableBitmapTransform other = (DrawableBitmapTransform) o;
            return bitmapTransformation.equals(other.bitmapTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return bitmapTransformation.hashCode();
    }
}
