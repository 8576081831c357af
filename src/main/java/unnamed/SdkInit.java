/*
 * Exposes a static init entry point whose body does nothing.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class SdkInit {

    public static void init(Context context, Application application) {
    }
}
