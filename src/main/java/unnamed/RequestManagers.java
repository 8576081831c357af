package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

public final class RequestManagers {
    private RequestManagers() {
    }

    @NonNull
    public static GlideRequestManager getRequestManagerForFragmentActivity(@NonNull FragmentActivity fragment) {
        return (GlideRequestManager) ImageLoader.withFragmentActivity(fragment);
    }

    @Nullable
    public static File getCacheDir(@NonNull Context context) {
        return ImageLoader.getDefaultCacheDir(context);
    }

    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull ImageConfig imageConfig) {
        ImageLoader.init(context, imageConfig);
    }

    @NonNull
    public static ImageLoader getRetriever(@NonNull Context context) {
        return ImageLoader.get(context);
    }

    @Deprecated
    @NonNull
    public static GlideRequestManager getRequestManagerForFragment(@NonNull Fragment fragment) {
        return (GlideRequestManager) ImageLoader.withFragment(fragment);
    }

    @NonNull
    public static GlideRequestManager getRequestManagerForSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequestManager) ImageLoader.withSupportFragment(fragment);
    }

    @NonNull
    public static GlideRequestManager getRequestManagerForActivity(@NonNull Activity activity) {
        return (GlideRequestManager) ImageLoader.withActivity(activity);
    }

    @Deprecated
    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void tearDown(ImageLoader imageLoader) {
        ImageLoader.initInstance(imageLoader);
    }

    @Nullable
    public static File getCacheDirectory(@NonNull Context context, @NonNull String str) {
        return ImageLoader.getNamedCacheDir(context, str);
    }

    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void clearMemory() {
        ImageLoader.reset();
    }

    @NonNull
    public static GlideRequestManager getRequestManagerForContext(@NonNull Context context) {
        return (GlideRequestManager) ImageLoader.withContext(context);
    }

    @NonNull
    public static GlideRequestManager getRequestManagerForView(@NonNull View view) {
        return (GlideRequestManager) ImageLoader.withView(view);
    }
}
