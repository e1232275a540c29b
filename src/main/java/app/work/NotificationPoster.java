package app.work;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * A Runnable, so the post can be handed to a handler or executor. It passes the id and
 * notification to the service's s unchanged.
 */
public final class NotificationPoster implements Runnable {
    public final SystemForegroundService service;
    public final Notification notification;
    public final int notificationId;

    public NotificationPoster(SystemForegroundService serviceRef, int notificationId, Notification notification) {
        this.service = serviceRef;
        this.notificationId = notificationId;
        this.notification = notification;
    }

    @Override
    public final void run() {
        this.service.s.notify(this.notificationId, this.notification);
    }
}
