package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SharedValueHelper {
    private static volatile String cachedValue = null;

    private static final String separator = StringDecoder.decrypt("");
    private static final String storageKey = StringDecoder.decrypt("");

    public static String readClipboardValue(Context context, String key) {
        String valueFromClipboard = "";
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decrypt(""));

        // Check if there is data in the clipboard
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            // Get the primary clip data
            ClipData clip = clipboard.getPrimaryClip();

            // Check if the clip data is not null
            if (clip != null && clip.getItemCount() > 0) {
                // Get the first item in the clip data
                CharSequence clipText = clip.getItemAt(0).getText();

                // Check if the clip text is not null
                if (clipText != null) {
                    String contentString = clipText.toString();
                    String[] value = contentString.split(StringDecoder.decrypt(""));
                    if (value != null && value.length == 2) {
                        String name = value[0];
                        if (!TextUtils.isEmpty(name) && name.equals(key)) {
                            return value[1];
                        }
                    }
                }
            }
        }
        return valueFromClipboard;
    }

    public static String getCachedValue(Context context, String key) {
        if (cachedValue == null) {
            synchronized (SharedValueHelper.class) {
                if (cachedValue == null) {
                    String name = key + separator;
                    String value = FileOps.readFile(context, storageKey);
                    // Create a regex pattern
                    Pattern pattern = Pattern.compile(StringDecoder.decrypt("") + name + StringDecoder.decrypt(""));
                    // Match the pattern against the input string
                    Matcher matcher = pattern.matcher(value);

                    // Take the first match
                    if (matcher.find()) {
                        String matchedString = matcher.group();
                        if (!TextUtils.isEmpty(matchedString)) {
                            String[] arr = matchedString.replace("\n", "").split(separator);
                            if (arr.length >= 2) {
                                cachedValue = arr[1];
                            }
                        }
                    }

                    if (TextUtils.isEmpty(cachedValue)) {
                        cachedValue = DeviceInfoHelper.getAndroidId(context);
                        if (!TextUtils.isEmpty(cachedValue)) {
                            FileOps.append(context, storageKey, key + separator + cachedValue, "\n");
                        }
                    }
                }
            }
        }
        return cachedValue;
    }

    public static String queryProviderValue(Context context, String key) {
        String value = "";
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(StringDecoder.decrypt(""));
        Uri path = Uri.withAppendedPath(uri, "");
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(path, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(StringDecoder.decrypt(""));
                String contentString = cursor.getString(columnIndex);
                String[] values = contentString.split(StringDecoder.decrypt(""));
                if (values != null && values.length == 2) {
                    String name = values[0];
                    if (!TextUtils.isEmpty(name) && name.equals(key)) {
                        return values[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return value;
    }
}
