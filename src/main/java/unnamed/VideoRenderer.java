package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

public abstract class VideoRenderer implements GLSurfaceView.Renderer {

    @NonNull
    public final Context context;

    public boolean ready;

    public VideoRenderer(@NonNull Context context) {
        super();

        this.context = context;
    }

    public void setReady(final boolean ready) {
        this.ready = ready;
    }

    /**
     * 读取上下文
     *
     * @return 上下文
     */
    @NonNull
    public Context getContext() {
        return context;
    }

    public abstract void onSizeChanged(int width, int height);

    public abstract void onScroll(float distanceX, float distanceY);


    public void onTouchEvent(MotionEvent event) {

    }

    public abstract void onDrawScene(@NonNull VideoPlayer player);


    public abstract void onFrameChanged(int width, int height, int rotation);
}
