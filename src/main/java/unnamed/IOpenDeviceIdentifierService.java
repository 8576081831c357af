/*
 * Binder interface whose Stub.asInterface turns an IBinder into an IOpenDeviceIdentifierService:
 * it returns the same-process implementation when queryLocalInterface finds one under the service
 * descriptor, and otherwise wraps the binder in a Proxy that only exposes it again through
 * asBinder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * OpenDeviceIdentifierService 的 Binder 接口
 */
public interface IOpenDeviceIdentifierService extends IInterface {
    public static abstract class Stub extends Binder implements IOpenDeviceIdentifierService {
        public static IOpenDeviceIdentifierService asInterface(IBinder binder) {
            // A null binder yields null instead of a Proxy.
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            if (iInterface == null || !(iInterface instanceof IOpenDeviceIdentifierService)) {
                // A binder from another process, or one whose local interface is of a different
                // type, lands here and is wrapped as is.
                return new Proxy(binder);
            }
            return (IOpenDeviceIdentifierService) iInterface;
        }

        public static class Proxy implements IOpenDeviceIdentifierService {
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }

}
