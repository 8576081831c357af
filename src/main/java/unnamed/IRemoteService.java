/*
 * Defines a five-call binder interface that returns a ready flag and four strings. A Stub serves
 * the calls in the service process, and a Proxy issues them from a client. asInterface returns the
 * local object when the binder lives in the same process and otherwise wraps it in a Proxy, so
 * callers get one type either way. Each Proxy method writes an interface token, sends the matching
 * TRANSACTION_ code, and reads back the reply the Stub writes in onTransact, so both sides must
 * keep the same codes and reply order.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {
    boolean isReady() throws RemoteException;

    String getToken() throws RemoteException;

    String getSessionId() throws RemoteException;

    String getAppKey() throws RemoteException;

    String getDeviceId() throws RemoteException;

    abstract class Stub extends Binder implements IRemoteService {
        static {
            decryptString("", 39);
        }

        public static IRemoteService asInterface(IBinder obj) {
            // A null binder yields null, so callers must check the result before use.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns the service object itself only when it lives in this
            // process; the instanceof check keeps a foreign IInterface from being cast.
            android.os.IInterface iin = obj.queryLocalInterface(decryptString("", 100));
            if (((iin != null) && (iin instanceof IRemoteService))) {
                return ((IRemoteService) iin);
            }
            return new IRemoteService.Stub.Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = decryptString("", 62);
            switch (code) {
                // INTERFACE_TRANSACTION asks for the descriptor and gets it back without any
                // interface check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_isReady: {
                    // enforceInterface throws SecurityException unless the caller's token equals
                    // this descriptor, so a mismatched caller never reaches the service method.
                    data.enforceInterface(descriptor);
                    boolean _result = this.isReady();
                    reply.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false; the Proxy reads any
                    // nonzero value as true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getToken: {
                    data.enforceInterface(descriptor);
                    String _result = this.getToken();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getSessionId: {
                    data.enforceInterface(descriptor);
                    String _result = this.getSessionId();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getAppKey: {
                    data.enforceInterface(descriptor);
                    String _result = this.getAppKey();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getDeviceId: {
                    data.enforceInterface(descriptor);
                    String _result = this.getDeviceId();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
            }
            // Codes not listed here, including any above FIRST_CALL_TRANSACTION + 4, fall through
            // to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static IRemoteService getDefaultImpl() {
            // Always returns null, so the fallback branches in Proxy that call it are never taken.
            return null;
        }

        /**
         * Codes run upward from FIRST_CALL_TRANSACTION, one per method. A client and service built
         * with different numbering would call the wrong method.
         */
        static final int TRANSACTION_isReady = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getToken = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getSessionId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getAppKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getDeviceId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);

        // 十六进制串解码后逐字节与前一字节和密钥异或
        private static String decryptString(String encoded, int key) {
            try {
                // Two input chars make one byte: the first char's index in the lookup string gives
                // the high four bits and the second's the low four. An odd trailing char is
                // dropped.
                int len = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[len];
                for (int i = 0; i < len; i++) {
                    int k = i << 1;
                    // i << 1 is 2 * i, so byte 3 reads chars 6 and 7.
                    int m = "".indexOf(chars[k]) << 4;
                    bytes[i] = (byte) ("".indexOf(chars[k + 1]) | m);
                }
                // The key is mixed with 0x3d, e.g. key 39 gives 39 ^ 0x3d = 26. The first byte is
                // then XORed with 0xa alone, and each later byte with the previous decoded byte
                // and keyByte, so bytes must be processed in order from index 0.
                byte keyByte = (byte) (key ^ 0x3d);
                bytes[0] ^= 0xa;
                byte prev = bytes[0];
                for (int i = 1; i < len; i++) {
                    bytes[i] = (byte) (prev ^ bytes[i] ^ keyByte);
                    prev = bytes[i];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                // Any exception is printed and an empty string returned instead, e.g. for input
                // under two chars, where len 0 makes bytes[0] throw.
                e.printStackTrace();
                return "";
            }
        }

        public static final class Proxy implements IRemoteService {
            /**
             * Binder of the remote service; every call is sent through it, and asBinder returns
             * it.
             */
            private android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            // 十六进制串解码后逐字节与前一字节和密钥异或
            private static String decryptProxyString(String encoded, int key) {
                try {
                    int len = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[len];
                    for (int i = 0; i < len; i++) {
                        int k = i << 1;
                        int m = "".indexOf(chars[k]) << 4;
                        bytes[i] = (byte) ("".indexOf(chars[k + 1]) | m);
                    }
                    // Same scheme as Stub.decryptString with different constants: key 24 gives 24
                    // ^ 0x2c = 52, and the first byte is XORed with 0x75.
                    byte keyByte = (byte) (key ^ 0x2c);
                    bytes[0] ^= 0x75;
                    byte prev = bytes[0];
                    for (int i = 1; i < len; i++) {
                        bytes[i] = (byte) (prev ^ bytes[i] ^ keyByte);
                        prev = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public final boolean isReady() throws RemoteException {
                // Both parcels come from the shared pool and are recycled in finally, including
                // when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(decryptProxyString("", 24));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isReady, _data, _reply, 0);
                    // A false status leads to the default implementation only if one exists.
                    // getDefaultImpl returns null, so the reply is read regardless.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isReady();
                    }
                    // readException rethrows an exception the service wrote into the reply. It
                    // must come before the result is read, because the Stub writes the
                    // no-exception marker first.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String getToken() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    // Same pattern as isReady, except the reply is read as a String, which is null
                    // if the service returned null.
                    _data.writeInterfaceToken(decryptProxyString("", 81));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getToken, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getToken();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String getSessionId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decryptProxyString("", 119));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getSessionId, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getSessionId();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String getAppKey() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decryptProxyString("", 64));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getAppKey, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getAppKey();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String getDeviceId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decryptProxyString("", 45));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getDeviceId, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getDeviceId();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
