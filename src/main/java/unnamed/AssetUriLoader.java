package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;

/**
 * A {@link ModelLoader} for converting Uris with the scheme ContentResolver.SCHEME_FILE and path
 * prefix "/android_asset/" to a ParcelFileDescriptor or InputStream pointing to an asset.
 *
 * @param <Data> The type of data loaded for the uri.
 */
public class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {

    private static final String ASSET_HOST = "android_asset";

    private static final String ASSET_PREFIX = ContentResolver.SCHEME_FILE + ":///" + ASSET_HOST + "/";
    // "file:///android_asset/".length()
    private static final int ASSET_PREFIX_LENGTH = ASSET_PREFIX.length();
    private final AssetManager assetManager;
    private final AssetFetcherFactory<Data> factory;

    /**
     * Constructs a new {@link AssetUriLoader} using the given {@link android.content.res.AssetManager} and
     * {@link AssetFetcherFactory}.
     * @param assetManager {@link android.content.res.AssetManager}.
     * @param factory {@link AssetFetcherFactory}.
     */
    public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory<Data> factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return ContentResolver.SCHEME_FILE.equals(uri.getScheme())
                && !uri.getPathSegments().isEmpty() && ASSET_HOST.equals(uri.getPathSegments().get(0));
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height,
            @NonNull LoadOptions options) {
        return new LoadData<Data>(new UriKey(uri),
                factory.buildFetcher(assetManager, uri.toString().substring(ASSET_PREFIX_LENGTH)));
    }

    /**
     * Factory interface for building {@link DataFetcher DataFetchers} for assets.
     * @param <Data> The data type the fetcher produces.
     */
    public interface AssetFetcherFactory<Data> {
        /**
         * Builds a new {@link DataFetcher} using the given {@link android.content.res.AssetManager}
         * and {@link String path}.
         *
         * @param assetManager {@link android.content.res.AssetManager}
         * @param path A path identifying an asset.
         */
        DataFetcher<Data> buildFetcher(AssetManager assetManager, String path);
    }

    /**
     * Factory for producing {@link InputStream InputStreams} for assets uris.
     */
    public static class AssetStreamFactory implements ModelLoaderFactory<Uri, InputStream>, AssetFetcherFactory<InputStream> {
        private final AssetManager assetManager;

        /**
         * @param assetManager {@link android.content.res.AssetManager}.
         */
        public AssetStreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(AssetManager assetManager, String path) {
            return new AssetStreamFetcher(assetManager, path);
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new AssetUriLoader<>(assetManager, this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Factory for producing {@link ParcelFileDescriptor ParcelFileDescriptors} for asset Uris.
     */
    public static class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
            AssetFetcherFactory<ParcelFileDescriptor> {
        private final AssetManager assetManager;

        /**
         * @param assetManager {@link android.content.res.AssetManager}.
         */
        public AssetFileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> buildFetcher(AssetManager assetManager, String path) {
            return new AssetFileDescriptorFetcher(assetManager, path);
        }

        @NonNull
        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new AssetUriLoader<>(assetManager, this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
