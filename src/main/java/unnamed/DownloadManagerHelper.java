/*
 * Configures the shared Downloader with two parts: a file storage under the app root's download
 * directory that uses a custom file-name rule, and an HTTP source that returns null instead of
 * throwing on IO errors. The static DownloadOptions turn on resumable, cached downloads and are
 * shared by every caller. After init, the same download directory is passed to Crypto.cleanDir.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class DownloadManagerHelper {
    private static final DownloadOptions downloadOptions = new DownloadOptions.Builder()
            .setResumable(true)
            .setCacheEnabled(true)
            .build();

    /**
     * 检查两项权限是否均已授予
     */
    private static boolean hasPermissions() {
        // Both checks use the app context from AppContextHolder, and the second is skipped when
        // the first is denied.
        return ContextCompat.checkSelfPermission(AppContextHolder.getContext(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppContextHolder.getContext(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;
    }

    public static DownloadOptions getDownloadOptions() {
        return downloadOptions;
    }

    /**
     * Must run before the Downloader is used, because this is where the config reaches
     * Downloader.init.
     */
    public static void initDownloader(Context context) {
        DownloaderConfig config = new DownloaderConfig.Builder( context )
                .setStorage( new FileStorage( new File( ( ( AppRoot.AppRootRef )null ).downloadDir ), null, new FileNameGenerator(){
                    @Override
                    public String generate(String url) {
                        // A null or empty URL gets a fixed decoded name instead of a name parsed
                        // from the URL.
                        if ( url==null || TextUtils.isEmpty(url) )
                        {
                            return StringDecoder.decode("");
                        }

                        Uri u = Uri.parse( url );

                        String path = u.getLastPathSegment();

                        if ( path!=null )
                        {
                            String res = Crypto.encodeName( path );
                            // Only when Crypto.encodeName changes the last path segment is the
                            // original segment appended to the default name after a decoded
                            // separator. Otherwise, including when the URL has no path segment,
                            // only a decoded suffix is added.
                            if ( res!=null && !res.equals( path ) )
                            {
                                return super.generate( url ) + StringDecoder.decode("") + path;
                            }
                        }

                        return super.generate( url ) + StringDecoder.decode("");
                    }
                }))
                .setHttpDataSource( new HttpDataSource( context ){
                    @Override
                    public InputStream open(String url, Object extra) throws IOException {
                        // An IOException from the default open is swallowed and null is returned,
                        // so the downloader receives no stream instead of an exception.
                        try {
                            return super.open(url, extra);
                        }
                        catch ( IOException e )
                        {
                        }

                        return  null;
                    }
                } )
                .build();

        Downloader.getInstance().init( config );

        // Runs after init, on the same directory the storage writes to.
        Crypto.cleanDir( ( ( AppRoot.AppRootRef )null ).downloadDir );

    }
}
