package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.IOException;

public class AssetFileDescriptorFetcher extends AssetFetcher<ParcelFileDescriptor> {

    public AssetFileDescriptorFetcher(AssetManager assetManager, String filePath) {
        super(assetManager, filePath);
    }

    @NonNull
    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public ParcelFileDescriptor openData(AssetManager assetManager, String path) throws IOException {
        return assetManager.openFd(path)
                .getParcelFileDescriptor();
    }

    @Override
    public void closeData(ParcelFileDescriptor data) throws IOException {
        data.close();
    }
}
