package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A base {@link ModelLoader} to handle common logic for loaders that load image data as an {@link
 * InputStream}. The model is turned into an {@link ImageUrl} and the load is then delegated to
 * another {@link ModelLoader} capable of loading the raw image data as an {@link InputStream}.
 *
 * <p>Contains an optional {@link ModelUrlCache} to avoid recreating urls for each fetch.
 *
 * @param <Model> The type of the model the loader can handle.
 */
public abstract class BaseStreamModelLoader<Model> implements ModelLoader<Model, InputStream> {

  private final ModelLoader<ImageUrl, InputStream> fallbackLoader;
  @Nullable private final ModelUrlCache<Model, ImageUrl> cache;

  /**
   * Constructor for a ModelLoader that will delegate loads to the given concrete loader that
   * returns Data as an {@link InputStream}.
   *
   * @param concreteLoader A ModelLoader capable of turning an {@link ImageUrl} into an {@link
   *     InputStream}.
   */
  public BaseStreamModelLoader(ModelLoader<ImageUrl, InputStream> concreteLoader) {
    this(concreteLoader, /*cache=*/ null);
  }

  /**
   * Constructor for a ModelLoader that will delegate loads to the given concrete loader that
   * returns an {@link InputStream}.
   *
   * @param concreteLoader A ModelLoader capable of decoding an {@link InputStream} from an {@link ImageUrl}.
   * @param modelCache An optional {@link ModelUrlCache} to avoid creating new Urls for every fetch
   *     attempt.
   */
  public BaseStreamModelLoader(
      ModelLoader<ImageUrl, InputStream> concreteLoader,
      @Nullable ModelUrlCache<Model, ImageUrl> modelCache) {
    fallbackLoader = concreteLoader;
    cache = modelCache;
  }

  @Override
  @Nullable
  public ModelLoader.LoadData<InputStream> buildLoadData(
      @NonNull Model model,
      int width,
      int height,
      @NonNull LoadOptions options) {

    ImageUrl url = cache != null ? cache.get(model, width, height) : null;

    if (url == null) {
      String stringUrl = getCacheKey(model, width, height, options);
      if (TextUtils.isEmpty(stringUrl)) {
        return null;
      }

      url = new ImageUrl(stringUrl, getOptions(model, width, height, options));
      if (cache != null) {
        cache.put(model, width, height, url);
      }
    }

    List<String> alternateUrls = getAdditionalKeys(model, width, height, options);

    ModelLoader.LoadData<InputStream> result =
        fallbackLoader.buildLoadData(url, width, height, options);

    return result != null && !alternateUrls.isEmpty()
        ? new ModelLoader.LoadData<>(result.sourceKey, toKeys(alternateUrls),
            result.fetcher)
        : result;
  }

  private static List<CharsetHolder> toKeys(Collection<String> stringUrls) {
    List<CharsetHolder> keys = new ArrayList<>(stringUrls.size());
    for (String stringUrl : stringUrls) {
      keys.add(new ImageUrl(stringUrl));
    }
    return keys;
  }

  /**
   * Returns a non-null, possibly empty, list of additional cache keys for the model.
   *
   * @param model the model to convert to a String with which to create an {@link ImageUrl}.
   * @param width the width in pixels of the view/target that the image will be loaded into.
   * @param height the height in pixels of the view/target that the image will be loaded into.
   * @param options the {@link LoadOptions} to apply to the load
   */
  public List<String> getAdditionalKeys(Model model, int width, int height, LoadOptions options) {
    return Collections.emptyList();
  }

  /**
   * Returns the optional {@link Headers} to use for the image.
   *
   * @param model the model to convert to a String with which to create an {@link ImageUrl}.
   * @param width the width in pixels of the view/target that the image will be loaded into.
   * @param height the height in pixels of the view/target that the image will be loaded into.
   * @param options the {@link LoadOptions} to apply to the load
   */
  @Nullable
  public Headers getOptions(Model model, int width, int height, LoadOptions options) {
    return Headers.DEFAULT;
  }

  /** Returns a String that uniquely identifies the given {@code model}. */
  public abstract String getCacheKey(Model model, int width, int height, LoadOptions options);
}
