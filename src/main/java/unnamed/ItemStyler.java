package unnamed;

import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.wk.wallpaper.databinding.FragmentLazyHomeInnerBinding;

/**
 * A skin module's service that {@link ThemeManager2#getItemStyler()} looks up by its router path:
 * styles the label items of the home and 4D lists and the top bar of the lazy home page.
 * Null when no skin is registered (callers null-check).
 */
public interface ItemStyler extends IProvider {

    /** Styles one label item view, selected or not. */
    void applyStyle(View itemView, boolean selected);

    /** Styles the top bar of the lazy home page. */
    void applyTo(FragmentLazyHomeInnerBinding binding);
}
