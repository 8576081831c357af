package media.gallery.album.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.google.base.data.WallPaperSourceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's videos (albums) and images (secondary albums) from MediaStore and groups
 * them by folder (bucket) as records for the album picker: video records have type 1, image
 * records type 2, sourceUrl the file path. Albums are sorted by size, largest first.
 */
public final class AlbumDataManager {
    private static final String TAG = "AlbumDataManager";

    private static final String[] VIDEO_COLUMNS = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
    };
    private static final String[] IMAGE_COLUMNS = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
    };

    private static volatile List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> albums =
            new ArrayList<>();
    private static volatile List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> secondaryAlbums =
            new ArrayList<>();
    /** When set, a running scan stops early. */
    private static volatile boolean cancelled = false;

    private AlbumDataManager() {
    }

    /** Scans the videos, then runs onLoaded (on the calling thread). */
    public static synchronized void loadAlbums(Context context, Runnable onLoaded) {
        albums = scan(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_COLUMNS, 1);
        if (onLoaded != null) {
            onLoaded.run();
        }
    }

    public static List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> getAlbums() {
        return albums;
    }

    /** Scans the images, then runs onLoaded (on the calling thread). */
    public static synchronized void loadSecondaryAlbums(Context context, Runnable onLoaded) {
        secondaryAlbums = scan(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_COLUMNS, 2);
        if (onLoaded != null) {
            onLoaded.run();
        }
    }

    public static List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> getSecondaryAlbums() {
        return secondaryAlbums;
    }

    /** Stops a running scan and forgets what was loaded. */
    public static void setCancelled(boolean value) {
        cancelled = value;
        albums = new ArrayList<>();
        secondaryAlbums = new ArrayList<>();
    }

    private static List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> scan(
            Context context, Uri uri, String[] columns, int type) {
        cancelled = false;
        LinkedHashMap<String, ArrayList<WallPaperSourceBean.RecordsBean>> byAlbum = new LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext() && !cancelled) {
                WallPaperSourceBean.RecordsBean bean = new WallPaperSourceBean.RecordsBean();
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                bean.setType(type);
                bean.setSourceUrl(path);
                bean.setSourceUrlSmall(path);
                bean.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)));
                if (type == 1) {
                    bean.setDuration(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
                }
                bean.setLocationType(true);
                String album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME));
                ArrayList<WallPaperSourceBean.RecordsBean> list = byAlbum.get(album);
                if (list == null) {
                    list = new ArrayList<>();
                    byAlbum.put(album, list);
                }
                list.add(bean);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot read " + uri, e);
        }
        List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> result = new ArrayList<>(byAlbum.entrySet());
        Collections.sort(result, (a, b) -> Integer.compare(b.getValue().size(), a.getValue().size()));
        return result;
    }
}
