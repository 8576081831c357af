/*
 * Reads the app's own signing information through PackageManager and, when a first signature
 * exists, stores a hash of its bytes under "sig_hash" in the given JSON; collect returns true
 * whether or not a hash was written.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用签名信息收集器。
 */
public class AppSignatureCollector extends BaseRomCollector {

    public final Context context;

    public AppSignatureCollector(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean collect(JSONObject json) throws JSONException {
        final PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // GET_SIGNATURES makes PackageInfo carry the signatures array; a failed lookup is only
            // logged and leaves packageInfo null, so no hash is produced.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            ReportLogger.logError("U SHALL NOT PASS!", e);
        }
        String hash = null;
        if (packageInfo != null) {
            final Signature[] signatures = packageInfo.signatures;
            // Only the first signature is hashed; a null or empty array leaves hash null, and then
            // the key is left out of the JSON rather than written as null.
            if (signatures != null && signatures.length > 0) {
                final Signature signature = signatures[0];
                if (signature != null) {
                    hash = HashUtils.hashSignature(signature.toByteArray());
                }
            }
        }
        if (hash != null) {
            json.put("sig_hash", hash);
        }
        return true;
    }
}
