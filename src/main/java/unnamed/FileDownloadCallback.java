package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface FileDownloadCallback extends IInterface {

    abstract class CallbackStub extends Binder implements FileDownloadCallback {
        private static final java.lang.String DESCRIPTOR ="com.liulishuo.filedownloader.i.IFileDownloadIPCCallback";
        public static final int ON_MESSAGE_TRANSACTION = 1;

        public static class CallbackProxy implements FileDownloadCallback {
            private IBinder remote;

            public CallbackProxy(final IBinder remote) {
                this.remote = remote;
            }


            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onMessage(MessageSnapshot messageSnapshot) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    if (messageSnapshot != null) {
                        _data.writeInt(1);
                        messageSnapshot.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.remote.transact(ON_MESSAGE_TRANSACTION, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }

        public CallbackStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static FileDownloadCallback asInterface(final IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }

            final IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof FileDownloadCallback) {
                return (FileDownloadCallback) iInterface;
            } else {
                return new CallbackProxy(iBinder);
            }
        }

        @Override
        public boolean onTransact(final int code, final Parcel data, Parcel reply, final int flags) throws RemoteException {
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case ON_MESSAGE_TRANSACTION: {
                    data.enforceInterface(DESCRIPTOR);
                    onMessage(data.readInt() != 0 ? MessageSnapshot.CREATOR.createFromParcel(data) : null);
                    return true;
                }
            }

            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    void onMessage(MessageSnapshot messageSnapshot) throws RemoteException;
}
