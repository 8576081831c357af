/*
 * Binder interface in the usual generated-stub shape: asInterface returns the in-process
 * implementation when one exists, and otherwise wraps the remote binder in a Proxy that exposes
 * only asBinder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IDeviceIdService extends IInterface {

    abstract class Stub extends Binder implements IDeviceIdService {
        public static IDeviceIdService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Returns non-null only when the binder lives in this process and was registered under
            // this exact descriptor string.
            IInterface iin = obj.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            if (iin instanceof IDeviceIdService) {
                return (IDeviceIdService) iin;
            }
            // A cross-process binder is wrapped as it is, with no transaction calls made here.
            return new Proxy(obj);
        }

        public static class Proxy implements IDeviceIdService {

            public IBinder remote;

            public Proxy(IBinder mRemote) {
                remote = mRemote;
            }


            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }

}
