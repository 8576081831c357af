/*
 * Stores and fetches a single Parcelable under one fixed Bundle key, and refuses values of any
 * other type.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Parcelable safe pack/unpack implementation
 */
public class BundleParcelableCodec implements BundleCodec {
    @Override
    public Object read(Bundle bundle) {
        return bundle.getParcelable("leb_ipc_value");
    }

    @Override
    public boolean write(Bundle bundle, Object value) {
        // A null or non-Parcelable value returns false and leaves the Bundle untouched, since
        // instanceof is false for null.
        if (value instanceof Parcelable) {
            bundle.putParcelable("leb_ipc_value", (Parcelable) value);
            return true;
        }
        return false;
    }

}
