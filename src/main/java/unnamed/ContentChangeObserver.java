/*
 * ContentObserver that forwards change notifications to one optional listener, delivered on the
 * Handler passed to the constructor.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class ContentChangeObserver extends ContentObserver {
    private OnChangeListener listener;

    public interface OnChangeListener {
        void onContentChanged(boolean selfChange, Uri uri);
    }

    public ContentChangeObserver(Handler handler) {
        super(handler);
    }

    public void setOnChangeListener(OnChangeListener changeListener) {
        this.listener = changeListener;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        // Notifications that carry a null uri, or that arrive before a listener is set, stop here
        // after the base call.
        if (listener != null && uri != null) {
            listener.onContentChanged(selfChange, uri);
        }
    }
}
