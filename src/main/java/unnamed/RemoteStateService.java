/*
 * Defines a Binder interface with two calls, a name query and a readiness flag, following the
 * AIDL-generated pattern. RemoteStateStub is the service side: a subclass implements both methods,
 * and onTransact maps transaction codes 1 and 2 onto them and writes the results back.
 * RemoteStateProxy is the client side, built by asInterface for a binder in another process. It
 * writes the interface token, sends the same codes and reads the reply. Descriptor strings are
 * produced at run time by decodeString.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteStateService extends IInterface {

    String getRemoteName() throws RemoteException;

    boolean isRemoteReady() throws RemoteException;

    public static abstract class RemoteStateStub extends Binder implements RemoteStateService {

        static {
            // Runs decodeString once when the class loads; the result is not kept.
            decodeString("", 17);
        }

        /**
         * Returns null for a null binder. Returns the local object when the binder lives in this
         * process and implements the interface. Otherwise returns a RemoteStateProxy that marshals
         * each call.
         */
        public static RemoteStateService asInterface(IBinder obj) {
            IInterface queryLocalInterface;
            if (obj == null) {
                return null;
            }
            queryLocalInterface = obj.queryLocalInterface(decodeString("", 69));
            if (queryLocalInterface != null && queryLocalInterface instanceof RemoteStateService) {
                return (RemoteStateService) queryLocalInterface;
            }
            return new RemoteStateProxy(obj);
        }

        public static RemoteStateService getDefaultImpl() {
            return null;
        }

        /**
         * Turns each pair of characters into one byte, high nibble first, so the output length is
         * half the input length. The first byte is XORed with a fixed constant. Each later byte is
         * XORed with the previous decoded byte and a key from i3, so every byte depends on all
         * before it. Any exception is printed and yields an empty string.
         */
        private static String decodeString(String str, int i3) {
            try {
                int length;
                length = str.length() / 2;
                char[] charArray = str.toCharArray();
                byte[] bArr = new byte[length];
                for (int i2 = 0; i2 < length; i2++) {
                    int i5 = i2 << 1;
                    int indexOf = "".indexOf(charArray[i5]) << 4;
                    int i6 = i5 + 1;
                    indexOf = indexOf | "".indexOf(charArray[i6]);
                    bArr[i2] = (byte) indexOf;
                }
                byte b = (byte) (i3 ^ 38);
                bArr[0] = (byte) (bArr[0] ^ (byte) 124);
                byte b2 = bArr[0];
                for (int i7 = 1; i7 < length; i7++) {
                    b2 = (byte) (b2 ^ bArr[i7] ^ b);
                    bArr[i7] = b2;
                }
                return new String(bArr, "");
            } catch (Exception e2) {
                e2.printStackTrace();
                return "";
            }
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // The descriptor is decoded on every transaction. It is checked against the caller's
            // token and returned for interface queries.
            String decodeString = decodeString("", 121);
            if (i != 1) {
                if (i != 2) {
                    // 1598968902 is IBinder.INTERFACE_TRANSACTION, answered with the descriptor.
                    // Any other unknown code goes to Binder's default handling.
                    if (i != 1598968902) {
                        return super.onTransact(i, parcel, parcel2, i2);
                    }
                    parcel2.writeString(decodeString);
                    return true;
                }
                // enforceInterface throws SecurityException when the proxy's token does not match,
                // so both sides must produce the same descriptor.
                parcel.enforceInterface(decodeString);
                boolean isRemoteReady = isRemoteReady();
                // writeNoException precedes the result, matching the proxy's order of
                // readException and then the read.
                parcel2.writeNoException();
                // The boolean travels as an int; the proxy reads any nonzero value as true.
                parcel2.writeInt(isRemoteReady ? 1 : 0);
                return true;
            }
            parcel.enforceInterface(decodeString);
            String remoteName = getRemoteName();
            parcel2.writeNoException();
            parcel2.writeString(remoteName);
            return true;
        }

        /**
         * Client side: each method performs one blocking transact on the held binder, since flags
         * 0 means a synchronous call.
         */
        public static final class RemoteStateProxy implements RemoteStateService {

            private IBinder remote;

            public RemoteStateProxy(IBinder iBinder) {
                remote = iBinder;
            }

            /**
             * Same decoding scheme as the stub's decodeString, with its own constants.
             */
            private static String decodeString(String str, int i3) {
                try {
                    int length;
                    length = str.length() / 2;
                    char[] charArray = str.toCharArray();
                    byte[] bArr = new byte[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        int i5 = i2 << 1;
                        int indexOf = "".indexOf(charArray[i5]) << 4;
                        int i6 = i5 + 1;
                        indexOf = indexOf | "".indexOf(charArray[i6]);
                        bArr[i2] = (byte) indexOf;
                    }
                    byte b = (byte) (i3 ^ 56);
                    bArr[0] = (byte) (bArr[0] ^ (byte) 122);
                    byte b2 = bArr[0];
                    for (int i7 = 1; i7 < length; i7++) {
                        b2 = (byte) (b2 ^ bArr[i7] ^ b);
                        bArr[i7] = b2;
                    }
                    return new String(bArr, "");
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return "";
                }
            }


            @Override
            public final IBinder asBinder() {
                return remote;
            }


            @Override
            public final String getRemoteName() throws RemoteException {
                Parcel obtain;
                Parcel obtain2;
                String readString;
                obtain = Parcel.obtain();
                obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 124));
                    // Code 1 must match the getRemoteName case in onTransact.
                    if (!remote.transact(1, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().getRemoteName();
                    }
                    // readException rethrows an exception reported by the service before any
                    // result is read.
                    obtain2.readException();
                    readString = obtain2.readString();

                } finally {
                    // Both parcels come from the shared pool and are recycled in finally, on
                    // success or exception.
                    obtain2.recycle();
                    obtain.recycle();
                }
                return readString;
            }


            @Override
            public final boolean isRemoteReady() throws RemoteException {
                Parcel obtain;
                Parcel obtain2;
                obtain = Parcel.obtain();
                obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 27));
                    IBinder iBinder = remote;
                    boolean z = false;
                    // Code 2 pairs with the isRemoteReady case in onTransact.
                    if (!iBinder.transact(2, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().isRemoteReady();
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }

            }


        }
    }
}
