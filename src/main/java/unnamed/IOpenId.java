package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IOpenId extends IInterface{

    public static abstract class OpenIdStub extends Binder implements IOpenId {

        public static IOpenId asInterface(android.os.IBinder binder) {
            if (binder == null) {
                return null;
            }
            android.os.IInterface iInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iInterface != null && iInterface instanceof IOpenId) {
                return (IOpenId) iInterface;
            }
            return new OpenIdProxy(binder);
        }

        public static class OpenIdProxy implements IOpenId {
            public IBinder binder;

            @Override
            public android.os.IBinder asBinder() {
                return binder;
            }

            public OpenIdProxy(IBinder binder) {

                this.binder = binder;
            }
        }
    }
}
