package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IDidAidl extends IInterface {
   public static abstract class Stub extends Binder implements IDidAidl {
        public static IDidAidl asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            if (queryLocalInterface != null && (queryLocalInterface instanceof IDidAidl)) {
                return (IDidAidl) queryLocalInterface;
            }
            return new Proxy2(iBinder);
        }

        public static class Proxy2 implements IDidAidl {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
