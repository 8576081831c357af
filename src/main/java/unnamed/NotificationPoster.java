/*
 * Sends a notification through the NotifyDispatcher singleton at once when it is ready; otherwise
 * it hands the send to the dispatcher's post as a runnable.
 */
package unnamed;

import android.app.Notification;

public class NotificationPoster {
    public boolean postNotification(final int i, final Notification notification) {
        if (NotifyDispatcher.getInstance().isReady()) {
            NotifyDispatcher.getInstance().sendNotification(i, notification);
            return true;
        }

        NotifyDispatcher.getInstance().post(new Runnable() {
            @Override
            public void run() {
                NotifyDispatcher.getInstance().sendNotification(i, notification);
            }
        });
        // false means the send was deferred, not that it failed.
        return false;
    }

}
