package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface
{
  String getDeviceId() throws RemoteException;

  String getDeviceIdFor(String pkgName)
    throws RemoteException;

  String getSecondaryId() throws RemoteException;

  String getSecondaryIdFor(String pkgName)
    throws RemoteException;

  boolean isSupported() throws RemoteException;

  boolean isSupportedFor(String pkgName)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements DeviceIdInterface
  {
    private static final String DESCRIPTOR = "org.repackage.com.zui.deviceidservice.IDeviceidInterface";
    public static final int TRANSACTION_getDeviceId = 1;
    public static final int TRANSACTION_getDeviceIdFor = 4;
    public static final int TRANSACTION_getSecondaryId = 2;
    public static final int TRANSACTION_getSecondaryIdFor = 5;
    public static final int TRANSACTION_isSupported = 3;
    public static final int TRANSACTION_isSupportedFor = 6;

    public Stub()
    {
      attachInterface(this, "org.repackage.com.zui.deviceidservice.IDeviceidInterface");
    }

    public static DeviceIdInterface asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface iin = binder.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
      if (iin == null)
        return new Proxy2(binder);
      if (((iin instanceof DeviceIdInterface)))
        return (DeviceIdInterface)iin;
      return new Proxy2(binder);
    }

    @Override
    public IBinder asBinder()
    {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
      switch (code) {
        case 1598968902:
          reply.writeString("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
          return true;
        case 1:
          data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
          String deviceId = getDeviceId();
          reply.writeNoException();
          reply.writeString(deviceId);
          return true;
        case 2:
          data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
          String secondaryId = getSecondaryId();
          reply.writeNoException();
          reply.writeString(secondaryId);
          return true;
        case 3:
          data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
          boolean supported = isSupported();
          reply.writeNoException();
          reply.writeInt(supported?1:0);
          return true;
        case 4:
          data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
          String deviceIdFor = getDeviceIdFor(data.readString());
          reply.writeNoException();
          reply.writeString(deviceIdFor);
          return true;
        case 5:
          data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
          String secondaryIdFor = getSecondaryIdFor(data.readString());
          reply.writeNoException();
          reply.writeString(secondaryIdFor);
          return true;
        case 6:
          data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
          boolean supportedFor = isSupportedFor(data.readString());
          reply.writeNoException();
          reply.writeInt(supportedFor?1:0);
          return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    public static class Proxy2 implements DeviceIdInterface
    {
      private IBinder remote;

      public Proxy2(IBinder remote)
      {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder()
      {
        return this.remote;
      }

      @Override
      public String getDeviceId()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
          this.remote.transact(1, data, reply, 0);
          reply.readException();
          String str = reply.readString();
          return str;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public String getDeviceIdFor(String pkgName)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
          data.writeString(pkgName);
          this.remote.transact(4, data, reply, 0);
          reply.readException();
          String str = reply.readString();
          return str;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public String getInterfaceDescriptor()
      {
        return "org.repackage.com.zui.deviceidservice.IDeviceidInterface";
      }

      @Override
      public String getSecondaryId()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
          this.remote.transact(2, data, reply, 0);
          reply.readException();
          String str = reply.readString();
          return str;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public String getSecondaryIdFor(String pkgName)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
          data.writeString(pkgName);
          this.remote.transact(5, data, reply, 0);
          reply.readException();
          String str = reply.readString();
          return str;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public boolean isSupported()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
          this.remote.transact(3, data, reply, 0);
          reply.readException();
          if (reply.readInt() != 0)
            result = true;
          return result;
        }
        finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public boolean isSupportedFor(String pkgName)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
          data.writeString(pkgName);
          this.remote.transact(6, data, reply, 0);
          reply.readException();
          if (reply.readInt() != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
