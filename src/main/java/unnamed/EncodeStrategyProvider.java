package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

/**
 * An {@link Encoder} for {@link Resource}s that reports the {@link EncodeStrategy} it uses.
 *
 * @param <T> The type of the data we want to write to the cache.
 */
public interface EncodeStrategyProvider<T> extends Encoder<Resource<T>> {

    /**
     * Returns the type of encoding used for the given options.
     *
     * @param options The options the data is written with.
     */
    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull LoadOptions options);
}
