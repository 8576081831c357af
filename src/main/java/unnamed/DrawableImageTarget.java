package unnamed;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public abstract class DrawableImageTarget<T> extends ImageTargetBase<T>{

    public DrawableImageTarget(ImageView view) {
        super(view);
    }

    public abstract Drawable getDrawable(T resource);

    @Deprecated
    public DrawableImageTarget(ImageView view, boolean waitForLayout){super(view, waitForLayout);}

    @Override
    public void setResource(@Nullable T resource) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        Drawable result =  getDrawable(resource);
        if (params != null && params.width > 0 && params.height > 0){
            result = new SizedDrawable(result, params.width, params.height);
        }
        view.setImageDrawable(result);
    }
}
