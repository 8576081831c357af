package unnamed;

import android.view.View;

/** A theme's part of the wallpaper control view (ThemeManager2.getHost): attached to the view's root. */
public interface ControlHost {
    void attach(View root);
}
