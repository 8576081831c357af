package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.List;

public class DiskCacheFileGenerator implements DataFetcherGenerator,
        DataFetcher.DataCallback<Object> {

    private final GlideContext<?> helper;
    private final FetcherCallback callback;
    private int sourceIndex;
    private int resourceClassIndex;
    private CharsetHolder sourceKey;
    private List<ModelLoader<File, ?>> modelLoaders;
    private int modelLoaderIndex;
    private volatile ModelLoader.LoadData<?> loadData;
    private File cacheFile;
    private ResourceCacheKey cacheKey;

    public DiskCacheFileGenerator(GlideContext<?> helper, FetcherCallback cb) {
        this.resourceClassIndex = -1;
        this.helper = helper;
        this.callback = cb;
    }

    private boolean hasNextModelLoader() {
        return this.modelLoaderIndex < this.modelLoaders.size();
    }

    @Override
    public void cancel() {
        ModelLoader.LoadData<?> local = this.loadData;

        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public boolean startNext() {
        List<CharsetHolder> sourceIds = this.helper.getCacheKeys();
        boolean started = false;

        if (sourceIds.isEmpty()) {
            return false;
        }
        List resourceClasses = this.helper.getRegisteredResourceClasses();

        if (resourceClasses.isEmpty()) {
            if (File.class.equals(this.helper.getTranscodeClass())) {
                return false;
            } else {
                throw new IllegalStateException("Failed to find any load path from " + this.helper.getModelClass() + " to " + this.helper.getTranscodeClass());
            }
        }

        // Walk every source key / resource class pair until a cached file with model loaders is found
        while (this.modelLoaders == null || !this.hasNextModelLoader()) {
            ++this.resourceClassIndex;
            if (this.resourceClassIndex >= resourceClasses.size()) {
                ++this.sourceIndex;
                if (this.sourceIndex >= sourceIds.size()) {
                    return false;
                }

                this.resourceClassIndex = 0;
            }

            CharsetHolder sourceId = sourceIds.get(this.sourceIndex);
            Class resourceClass = (Class) resourceClasses.get(this.resourceClassIndex);
            Transformation2 transformation = this.helper.getTransformation(resourceClass);

            this.cacheKey = new ResourceCacheKey(this.helper.getArrayPool(), sourceId, this.helper.getSignature(), this.helper.getWidth(), this.helper.getHeight(), transformation, resourceClass, this.helper.getOptions());
            File file = this.helper.getDiskCache().get(this.cacheKey);
            this.cacheFile = file;
            if (file != null) {
                this.sourceKey = sourceId;
                this.modelLoaders = this.helper.getModelLoaders(file);
                this.modelLoaderIndex = 0;
            }
        }

        this.loadData = null;
        while (!started && this.hasNextModelLoader()) {
            this.loadData = this.modelLoaders.get(this.modelLoaderIndex++).buildLoadData(this.cacheFile, this.helper.getWidth(), this.helper.getHeight(), this.helper.getOptions());
            if (this.loadData != null && this.helper.hasLoadPath(this.loadData.fetcher.getDataClass())) {
                this.loadData.fetcher.loadData(this.helper.getPriority(), this);
                started = true;
            }
        }

        return started;
    }

    @Override
    public void onDataReady(Object data) {
        this.callback.onDataFetcherReady(this.sourceKey, data, this.loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, this.cacheKey);
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        this.callback.onDataFetcherFailed(this.cacheKey, e, this.loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }
}
