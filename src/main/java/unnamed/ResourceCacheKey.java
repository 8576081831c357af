package unnamed;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A cache key that uniquely identifies a resource transformed with a particular
 * transformation or set of transformations for a given signature.
 */
public final class ResourceCacheKey implements CharsetHolder {
    private static final LruCache<Class<?>, byte[]> RESOURCE_CLASS_BYTES =
            new LruCache<>(50);

    private final ObjectCache arrayPool;
    private final CharsetHolder sourceKey;
    private final CharsetHolder signature;
    private final int width;
    private final int height;
    private final Class<?> decodedResourceClass;
    private final LoadOptions options;
    private final Transformation2<?> transformation;

    public ResourceCacheKey(
            ObjectCache arrayPool,
            CharsetHolder sourceKey,
            CharsetHolder signature,
            int width,
            int height,
            Transformation2<?> transformation,
            Class<?> decodedResourceClass,
            LoadOptions options) {
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = transformation;
        this.decodedResourceClass = decodedResourceClass;
        this.options = options;
    }

    private byte[] getResourceClassBytes() {
        byte[] result = RESOURCE_CLASS_BYTES.get(decodedResourceClass);
        if (result == null) {
            result = decodedResourceClass.getName().getBytes(CHARSET);
            RESOURCE_CLASS_BYTES.put(decodedResourceClass, result);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ResourceCacheKey) {
            ResourceCacheKey other = (ResourceCacheKey) o;
            return height == other.height
                    && width == other.width
                    && Util.equals(transformation, other.transformation)
                    && decodedResourceClass.equals(other.decodedResourceClass)
                    && sourceKey.equals(other.sourceKey)
                    && signature.equals(other.signature)
                    && options.equals(other.options);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = sourceKey.hashCode();
        result = 31 * result + signature.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        if (transformation != null) {
            result = 31 * result + transformation.hashCode();
        }
        result = 31 * result + decodedResourceClass.hashCode();
        result = 31 * result + options.hashCode();
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // room for two ints: width and height
        byte[] dimensions = arrayPool.getItem(8, byte[].class);
        ByteBuffer
                .wrap(dimensions)
                .putInt(width)
                .putInt(height)
                .array();
        signature.updateDiskCacheKey(messageDigest);
        sourceKey.updateDiskCacheKey(messageDigest);
        messageDigest.update(dimensions);
        if (transformation != null) {
            transformation.updateDiskCacheKey(messageDigest);
        }
        options.updateDiskCacheKey(messageDigest);
        messageDigest.update(getResourceClassBytes());
        arrayPool.put(dimensions);
    }

    @Override
    public String toString() {
        return "ResourceCacheKey{"
                + "sourceKey=" + sourceKey
                + ", signature=" + signature
                + ", width=" + width
                + ", height=" + height
                + ", decodedResourceClass=" + decodedResourceClass
                + ", transformation='" + transformation + '\''
                + ", options=" + options
                + '}';
    }
}
