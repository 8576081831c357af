package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.wk.wallpaper.databinding.FragmentHomeNew202207Binding;

/** A module service that {@link ThemeManager2} looks up by its router path: the skin's styler of the home page and its tabs. */
public interface ModuleServiceE extends IProvider {

    void styleSelectedTab(TextView title, ImageView image, TextView tag, ImageView textRound, int position);

    void styleUnselectedTab(TextView title, ImageView image, TextView tag, ImageView textRound, int position);

    void styleHome(FragmentHomeNew202207Binding binding);
}
