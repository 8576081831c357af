package host;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/** Starts Glide again with a listener that records what each resource it hands out was loaded from. */
public final class GlideLoads {
    private GlideLoads() {
    }

    /** From now on: each resource (bitmap, drawable) Glide hands out, and its model (file, URL, resource id) as text. */
    public static Map<Object, String> record() {
        Map<Object, String> loadedFrom = Collections.synchronizedMap(new IdentityHashMap<>());
        Glide.tearDown();
        Glide.init(RuntimeEnvironment.getApplication(), new GlideBuilder().addGlobalRequestListener(new RequestListener<Object>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
                loadedFrom.put(resource, String.valueOf(model));
                return false;
            }
        }));
        return loadedFrom;
    }
}
