/*
 * Binder interface for six remote calls, with a Stub for the serving side and a Proxy for callers,
 * using transaction codes 1 to 6 for isFirstFlag, isSecondFlag, getId, getTertiaryId,
 * getSecondaryId and doRelease. Proxy writes an interface token, calls transact and reads any
 * remote exception, then the result. Stub.onTransact checks the token, calls the implementation
 * and writes the reply in the same order. Both sides build their descriptor strings at run time
 * with their own decodeString, and booleans travel as the ints 1 and 0.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAdService extends IInterface {
    void doRelease() throws RemoteException;

    String getId() throws RemoteException;

    String getSecondaryId() throws RemoteException;

    String getTertiaryId() throws RemoteException;

    boolean isFirstFlag() throws RemoteException;

    boolean isSecondFlag() throws RemoteException;

    public abstract static class Stub extends Binder implements IAdService {
        static {
            Stub.decodeString("", 0);
        }

        /**
         * A null binder gives null. An object found through queryLocalInterface that implements
         * IAdService is returned directly; any other binder is wrapped in a Proxy that marshals
         * each call.
         */
        public static IAdService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(decodeString("", 19));
            if (iin != null && (iin instanceof IAdService)) {
                return (IAdService) iin;
            }
            return new Proxy(obj);
        }

        /**
         * Always null here, so in every Proxy method a transact that returns false goes on to read
         * the reply as usual.
         */
        public static IAdService getDefaultImpl() {
            return null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor is decoded again on each call; the callers' interface tokens must
            // equal it.
            String dec = decodeString("", 28);
            // 1598968902 is IBinder.INTERFACE_TRANSACTION: the reply carries the descriptor, and
            // no token is checked.
            if (code == 1598968902) {
                reply.writeString(dec);
                return true;
            }
            switch (code) {
                case 1:
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from the descriptor, so a mismatched proxy never reaches the implementation.
                    data.enforceInterface(dec);
                    boolean result = isFirstFlag();
                    reply.writeNoException();
                    // Written as 1 or 0, and Proxy reads it back with readInt() != 0.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 2:
                    data.enforceInterface(dec);
                    boolean result2 = isSecondFlag();
                    reply.writeNoException();
                    reply.writeInt(result2 ? 1 : 0);
                    return true;
                case 3:
                    data.enforceInterface(dec);
                    String _result = getId();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                case 4:
                    data.enforceInterface(dec);
                    String _result2 = getTertiaryId();
                    reply.writeNoException();
                    reply.writeString(_result2);
                    return true;
                case 5:
                    data.enforceInterface(dec);
                    String _result3 = getSecondaryId();
                    reply.writeNoException();
                    reply.writeString(_result3);
                    return true;
                case 6:
                    data.enforceInterface(dec);
                    doRelease();
                    reply.writeNoException();
                    return true;
                // Unknown codes are left to Binder's default handling.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        // Decodes a hex string whose bytes are XOR-chained with the given key
        private static String decodeString(String obtainStr, int keyNumber) {
            // Each pair of input characters becomes one byte: indexOf of the first gives the high
            // four bits and indexOf of the second the low four, and a trailing odd character is
            // ignored. Byte 0 is XORed with 13, and each later byte with the previous decoded byte
            // and with keyNumber ^ 27; keyNumber 19 gives 8 and 28 gives 7. Any exception is
            // printed and yields an empty string.
            try {
                int len = obtainStr.length() / 2;
                byte[] b = new byte[len];
                char[] charArray = obtainStr.toCharArray();
                byte key = (byte) (keyNumber ^ 27);
                int i = 0;
                while (i < len) {
                    int i2 = i << 1;
                    b[i] = (byte) (("".indexOf(charArray[i2]) << 4) | "".indexOf(charArray[i2 + 1]));
                    i++;
                }
                int key2 = 13 ^ b[0];
                b[0] = (byte) key2;
                for (int i3 = 1; i3 < len; i3++) {
                    int newkey = b[i3] ^ key2;
                    b[i3] = (byte) (newkey ^ key);
                    key2 = b[i3];
                }
                return new String(b, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        public static final class Proxy implements IAdService {
            /**
             * Binder that every call is sent through; asBinder returns it unchanged.
             */
            private IBinder remote;

            public Proxy(IBinder remote2) {
                this.remote = remote2;
            }

            // Decodes a hex string whose bytes are XOR-chained with the given key
            private static String decodeString(String obtainStr, int keyNumber) {
                // Uses the same scheme as Stub.decodeString with 54 and 47 in place of 27 and 13,
                // so keyNumber 4 gives a key of 4 ^ 54 = 50. Each method passes its own keyNumber,
                // and each result must equal the descriptor Stub enforces, or the call throws
                // SecurityException.
                try {
                    int len = obtainStr.length() / 2;
                    byte[] b = new byte[len];
                    char[] charArray = obtainStr.toCharArray();
                    byte key = (byte) (keyNumber ^ 54);
                    int i = 0;
                    while (i < len) {
                        int i2 = i << 1;
                        b[i] = (byte) (("".indexOf(charArray[i2]) << 4) | "".indexOf(charArray[i2 + 1]));
                        i++;
                    }
                    int key2 = 47 ^ b[0];
                    b[0] = (byte) key2;
                    for (int i3 = 1; i3 < len; i3++) {
                        int newkey = b[i3] ^ key2;
                        b[i3] = (byte) (newkey ^ key);
                        key2 = b[i3];
                    }
                    return new String(b, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final boolean isFirstFlag() throws RemoteException {
                // Parcels come from the shared pool and are recycled in finally, even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString("", 4));
                    // A flags value of 0 makes a blocking call that waits for the reply; a false
                    // return falls back to the default implementation only when one exists.
                    boolean _status = this.remote.transact(1, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isFirstFlag();
                    }
                    // readException rethrows any exception the serving side wrote before the
                    // result is read.
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final boolean isSecondFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString("", 66));
                    boolean _status = this.remote.transact(2, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isSecondFlag();
                    }
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String getId() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 50));
                    // Same sequence as the flag calls, but the reply is read as a string.
                    if (!this.remote.transact(3, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getId();
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final String getTertiaryId() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 103));
                    if (!this.remote.transact(4, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getTertiaryId();
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final String getSecondaryId() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 64));
                    if (!this.remote.transact(5, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSecondaryId();
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void doRelease() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 118));
                    // No result is sent back; after a successful transact only the exception slot
                    // of the reply is read.
                    if (this.remote.transact(6, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().doRelease();
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
