package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    public static void copyText(Context context, CharSequence label, CharSequence text) {
        ClipboardManager clipboardManager = (ClipboardManager)
                context.getSystemService(StringDecoder.decrypt(""));
        if (clipboardManager != null) {
            ClipData clipData = ClipData.newPlainText(label, text);
            clipboardManager.setPrimaryClip(clipData);
        }
    }

    public static CharSequence getText(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decrypt(""));
        if (clipboardManager == null) return "";

        ClipData data = clipboardManager.getPrimaryClip();

        CharSequence text = "";
        if (data == null || data.getItemCount() <= 0) return text;

        ClipData.Item item = data.getItemAt(0);

        if (item == null) return text;

        return item.getText();
    }
}
