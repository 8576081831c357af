package unnamed;

import android.content.Context;

import com.wk.wallpapersdk.R;

public class ScreenShaderProgram extends TextureRenderer {

    public ScreenShaderProgram(Context context) {
        super(context, R.raw.screen_vert, R.raw.screen_frag);
    }
}
