/*
 * Defines a Binder interface with three string queries and the usual stub and proxy pair for
 * calling them across processes. A caller turns an `IBinder` into an `IIdentifierService` with
 * `Stub.asInterface`, receiving either a local object or a `Proxy2`. `Proxy2` writes a token and
 * arguments into a `Parcel` and calls transact with code 1, 2 or 3. `Stub.onTransact` checks the
 * token, dispatches each code to its method and writes the reply. Descriptor strings are produced
 * at run time by `decodeString`.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IIdentifierService extends IInterface {
    public abstract String getIdentifier() throws RemoteException;

    public abstract String getAppIdentifier(String packageName) throws RemoteException;

    public abstract String getDeviceIdentifier(String packageName) throws RemoteException;

    /**
     * Service implementations subclass `Stub` and supply the three methods; `Stub` handles only
     * lookup and dispatch.
     */
    public abstract static class Stub extends Binder implements IIdentifierService {
        static {
            decodeString("", 116);
        }

        /**
         * A null binder yields null. A binder whose local interface implements
         * `IIdentifierService` is returned directly, and any other binder is wrapped in `Proxy2`
         * so calls go through transact.
         */
        public static IIdentifierService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(decodeString("",104));
            if (localInterface == null || !(localInterface instanceof IIdentifierService)) {
                return new Proxy2(binder);
            }
            return (IIdentifierService) localInterface;
        }

        public static IIdentifierService getDefaultImpl() {
            // Returns null, so when transact returns false `Proxy2` reads the reply parcel as
            // usual instead of delegating.
            return null;
        }

        /**
         * Turns character pairs into bytes, each pair giving a high and low nibble through
         * `indexOf` in a lookup string; for example, a 6-character input gives 3 bytes and an odd
         * trailing character is dropped. The first byte is XORed with a constant, and each later
         * byte with the previous decoded byte and a byte from `seed`, so decoding must run in
         * order. Any exception prints a stack trace and returns an empty string.
         */
        private static String decodeString(String input, int seed) {
            try {
                int length = input.length() / 2;
                char[] charArray = input.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int index = i << 1;
                    bytes[i] = (byte) (("".indexOf(charArray[index]) << 4) | "".indexOf(charArray[index + 1]));
                }
                byte seedByte = (byte) (seed ^ 'q');
                bytes[0] = (byte) (bytes[0] ^ 'z');
                byte initialByte = bytes[0];
                for (int i = 1; i < length; i++) {
                    bytes[i] = (byte) (initialByte ^ bytes[i] ^ seedByte);
                    initialByte = bytes[i];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1, 2 and 3 map to `getIdentifier`, `getAppIdentifier` and
            // `getDeviceIdentifier`; 1598968902 equals `IBinder.INTERFACE_TRANSACTION` and is
            // answered with the descriptor; other codes go to `Binder`'s default handling.
            String interfaceDescriptor = decodeString("", 30);
            String result;
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code == 1598968902) {
                            reply.writeString(interfaceDescriptor);
                            return true;
                        }
                        return super.onTransact(code, data, reply, flags);
                    }
                    // The token is checked before the argument is read, so a parcel written for
                    // another interface is rejected before any data is consumed.
                    data.enforceInterface(interfaceDescriptor);
                    result = getDeviceIdentifier(data.readString());
                } else {
                    data.enforceInterface(interfaceDescriptor);
                    result = getAppIdentifier(data.readString());
                }
            } else {
                data.enforceInterface(interfaceDescriptor);
                result = getIdentifier();
            }
            // This reply order, no-exception marker then string, must match `Proxy2` calling
            // `readException` and then `readString`.
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }

        /**
         * Client side: each method writes the token and argument in the order the `Stub` reads
         * them and sends that method's code.
         */
        public static final class Proxy2 implements IIdentifierService {
            private IBinder remote;

            public Proxy2(IBinder binder) {
                this.remote = binder;
            }

            /**
             * Uses the same scheme as `Stub.decodeString` but different constants, so one input
             * decodes differently in the two classes.
             */
            private static String decodeString(String input, int seed) {
                try {
                    int length = input.length() / 2;
                    char[] charArray = input.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int index = i << 1;
                        bytes[i] = (byte) (("".indexOf(charArray[index]) << 4) | "".indexOf(charArray[index + 1]));
                    }
                    byte seedByte = (byte) (seed ^ '&');
                    bytes[0] = (byte) (bytes[0] ^ 17);
                    byte initialByte = bytes[0];
                    for (int i = 1; i < length; i++) {
                        bytes[i] = (byte) (initialByte ^ bytes[i] ^ seedByte);
                        initialByte = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            public final String getAppIdentifier(String packageName) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or `readException` throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // This token must equal the descriptor that `Stub.onTransact` enforces, or the
                    // service rejects the call.
                    data.writeInterfaceToken(decodeString("",54));
                    data.writeString(packageName);
                    // Flags 0 makes a blocking call that waits for the reply.
                    if (!this.remote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAppIdentifier(packageName);
                    }
                    // `readException` rethrows an exception the service wrote instead of a result.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final String getDeviceIdentifier(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("",45));
                    data.writeString(packageName);
                    if (!this.remote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDeviceIdentifier(packageName);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final String getIdentifier() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("",100));
                    // No argument is written, matching code 1, which reads none on the `Stub`
                    // side.
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getIdentifier();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
