package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

public class MediaStoreUtils {

    public static Uri insertVideo(Context context, String filePath, long duration) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File appFile = new File(filePath);

        ContentValues values = new ContentValues();
        values.put(StringDecoder.decrypt(""), appFile.getAbsolutePath());
        values.put(StringDecoder.decrypt(""), appFile.getName());
        values.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        values.put(StringDecoder.decrypt(""), appFile.length());
        values.put(StringDecoder.decrypt(""), duration);

        Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String selection = StringDecoder.decrypt("");
        String[] selectionArgs = new String[] { appFile.getAbsolutePath() };

        Cursor cursor = context.getContentResolver().query(contentUri, null, selection, selectionArgs, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decrypt("")));
            cursor.close();

            context.getContentResolver().update(contentUri, values, selection, selectionArgs);
            return ContentUris.withAppendedId(contentUri, id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return context.getContentResolver().insert(contentUri, values);
        }
    }

    public static Uri insertImage(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File appFile = new File(filePath);

        ContentValues values = new ContentValues();
        values.put(StringDecoder.decrypt(""), appFile.getAbsolutePath());
        values.put(StringDecoder.decrypt(""), appFile.getName());
        values.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        values.put(StringDecoder.decrypt(""), appFile.length());

        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String selection = StringDecoder.decrypt("");
        String[] selectionArgs = new String[] { appFile.getAbsolutePath() };

        Cursor cursor = context.getContentResolver().query(contentUri, null, selection, selectionArgs, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decrypt("")));
            cursor.close();

            context.getContentResolver().update(contentUri, values, selection, selectionArgs);
            return ContentUris.withAppendedId(contentUri, id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return context.getContentResolver().insert(contentUri, values);
        }
    }
}
