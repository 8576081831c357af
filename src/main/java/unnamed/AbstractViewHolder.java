/*
 * Adapts AdCreateCallback for subclasses: it passes the wrapped value and the optional listener up
 * unchanged and makes onAttach a no-op, so subclasses override it only when they need it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AbstractViewHolder<T> extends AdCreateCallback<T> {
    public AbstractViewHolder(T t, @Nullable AdListener adListener) {
        super(t, adListener);
    }

    @Override // unnamed.AdCreateCallback
    public void onAttach(@NonNull ViewGroup container, @NonNull View adView) {
    }
}
