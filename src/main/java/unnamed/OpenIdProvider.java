package unnamed;

import android.content.Context;

public interface OpenIdProvider {
    boolean isAvailable(Context context);

    SplashResult fetchInfo(Context context);

    class SplashResult {
        public boolean success;
        public String message;
    }
}
