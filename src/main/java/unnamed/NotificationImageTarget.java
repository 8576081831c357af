package unnamed;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import com.bumptech.glide.request.target.NotificationTarget;

/** Loads an image into a view of a shown notification's RemoteViews and posts the notification again (Glide). */
public class NotificationImageTarget extends NotificationTarget {
    public NotificationImageTarget(Context context, int viewId, RemoteViews remoteViews, Notification notification, int notificationId) {
        super(context, viewId, remoteViews, notification, notificationId);
    }
}
