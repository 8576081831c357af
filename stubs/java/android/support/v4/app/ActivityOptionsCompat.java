/*
 * Stand-in for android.support.v4.app.ActivityOptionsCompat of the old support library, which
 * arouter-api 1.5.2 names in Postcard.withOptionsCompat (Jetifier maps it to
 * androidx.core.app.ActivityOptionsCompat in a Gradle build). Only the member ARouter calls.
 */
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {
    private final androidx.core.app.ActivityOptionsCompat options;

    public ActivityOptionsCompat(androidx.core.app.ActivityOptionsCompat options) {
        this.options = options;
    }

    public Bundle toBundle() {
        return options == null ? null : options.toBundle();
    }
}
