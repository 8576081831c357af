package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

public final class OaidServiceAdapter implements OaidHelper.ServiceQuery {

   @Override
   public Object queryIdentifiers(Object service) throws RemoteException {
      IOpenDeviceIdentifierService identifierService = (IOpenDeviceIdentifierService)service;
      if (identifierService == null) {
         return null;
      } else {
         IOpenDeviceIdentifierService.Stub.Proxy proxy = (IOpenDeviceIdentifierService.Stub.Proxy)identifierService;
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         String oaid;
         try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            proxy.mRemote.transact(1, data, reply, 0);
            reply.readException();
            oaid = reply.readString();
         } finally {
            reply.recycle();
            data.recycle();
         }

         data = Parcel.obtain();
         reply = Parcel.obtain();

         boolean trackLimited;
         try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            proxy.mRemote.transact(2, data, reply, 0);
            reply.readException();
            trackLimited = reply.readInt() != 0;
         } finally {
            reply.recycle();
            data.recycle();
         }

         Boolean limited = trackLimited;
         return new Pair<>(oaid, limited);
         }
      }

   @Override
   public Object wrapBinder(IBinder binder) {
      return IOpenDeviceIdentifierService.Stub.asInterface(binder);
   }
}
