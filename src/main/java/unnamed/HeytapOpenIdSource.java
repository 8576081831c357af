/*
 * Resolves an open ID from a vendor identity service on the device, and falls back to another
 * OpenIdProvider when that service is missing. getOpenId and isSupported both run versionCheckTask
 * first, and they delegate only when a fallback exists and the check fails. Otherwise getOpenId
 * binds to the service through ServiceConnector. Its callback turns the binder into an IOpenId
 * proxy and sends a raw transaction carrying the caller's package name and the SHA-1 hex of its
 * first signing certificate. The reply string becomes the openId of a new OpenIdResult, which is
 * null when nothing was obtained.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * 获取欧加集团旗下品牌的openid
 */
public final class HeytapOpenIdSource implements OpenIdProvider {

    /**
     * Provider used when the identity service package is not installed or is too old. It may be
     * null, in which case the service is always tried directly.
     */
    public final OpenIdProvider fallbackProvider;

    public HeytapOpenIdSource(OpenIdProvider openIdProvider) {
        this.fallbackProvider = openIdProvider;
    }

    @Override
    public OpenIdResult getOpenId(final Context context) {
        // Without a fallback the version check is skipped and the bind is attempted anyway.
        if(null != fallbackProvider) {
            Boolean versionCheckFlag = versionCheckTask.run(context);
            if (!versionCheckFlag){
                return fallbackProvider.getOpenId(context);
            }
        }
        Intent it = new Intent();
        it.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        it.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
        String openId = new ServiceConnector<String>(context, it, new ServiceConnector.ServiceCallback() {
            @Override
            public String handle(Object source) throws RemoteException {
                IOpenId openIDInterface = (IOpenId) source;
                // handle returns null, leaving openId null, when the proxy is missing or the
                // signature hash could not be computed.
                if (openIDInterface != null) {
                    String appSignature = getAppSignature(context);
                    if (!TextUtils.isEmpty(appSignature)) {
                        String packageName = context.getPackageName();
                        IOpenId.Stub.Proxy proxy = (IOpenId.Stub.Proxy) openIDInterface;
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            // 直接通过 Binder 调用远端接口
                            data.writeInterfaceToken("com.heytap.openid.IOpenID");
                            // After the interface token come the arguments, in the order the
                            // remote side reads them: package name, signature hash, then the ID
                            // type string.
                            data.writeString(packageName);
                            data.writeString(appSignature);
                            data.writeString("OUID");
                            // Transaction code 1 with flags 0 is a synchronous call. readException
                            // rethrows any exception the remote side wrote before the result
                            // string is read.
                            proxy.remote.transact(1, data, reply, 0);
                            reply.readException();
                            return reply.readString();
                        } finally {
                            // Both parcels return to the pool even when transact or readException
                            // throws.
                            reply.recycle();
                            data.recycle();
                        }
                    }

                }
                return null;
            }

            @Override
            public Object connect(IBinder binder) {
                return IOpenId.Stub.asInterface(binder);
            }
        }).connect();
        OpenIdResult result = new OpenIdResult();
        result.openId = openId;
        return result;
    }

    /**
     * Returns the lowercase hex SHA-1 of the first signature, 40 characters for the 20-byte
     * digest. It returns null when the package info, signatures or digest are unavailable;
     * failures are printed, not thrown.
     */
    public final String getAppSignature(Context context) {
        Signature[] signatures = null;
        String appSignature = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
                signatures = packageInfo.signatures;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (signatures != null && signatures.length > 0) {
            byte[] signatureBytes = signatures[0].toByteArray();
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                if (messageDigest != null) {
                    byte[] sha1Bytes = messageDigest.digest(signatureBytes);
                    StringBuilder hexString = new StringBuilder();
                    for (byte b : sha1Bytes) {
                        // & binds tighter than |, so the byte is masked to 0..255 and bit 8 is
                        // set, which forces three hex digits; substring keeps the last two. For b
                        // = 0x0A: 0x10A gives "10a", then "0a"; for b = -1: 0x1FF gives "1ff",
                        // then "ff".
                        hexString.append(Integer.toHexString(0xFF & b | 0x100).substring(1, 3));
                    }
                    appSignature = hexString.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return appSignature;
    }

    /**
     * Reports whether the identity service package is installed with a version code of at least 1;
     * args[0] must be a Context.
     */
    public Task<Boolean> versionCheckTask = new Task<Boolean>() {
        @Override
        public Boolean execute(Object[] args) {
            Boolean supported = false;
            try {
                Context mContext = (Context)args[0];
                // getPackageInfo throws when the package is not installed, and the catch turns
                // that into false.
                PackageInfo pi = mContext.getPackageManager().getPackageInfo("com.heytap.openid"
                        , 0);
                if (pi == null) {
                    supported = false;
                } else {
                    // From Android P the long version code is read; older releases only expose the
                    // int versionCode.
                    long versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? pi.getLongVersionCode() : pi.versionCode;
                    supported = versionCode >= 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
                supported = false;
            }
            return supported;
        }
    };
    @Override
    public boolean isSupported(Context context) {
        boolean supported = false;
        if (null == context){
            return supported;
        } else {
            supported = versionCheckTask.run(context);
            // The fallback is asked only when the service check fails; with no fallback, the
            // service check's result is returned as is.
            return null != fallbackProvider && !supported ? fallbackProvider.isSupported(context) : supported;
        }
    }
}
