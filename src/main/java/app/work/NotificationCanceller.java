package app.work;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * Counterpart to NotificationPoster: it must be given the same id that was used to post.
 */
public final class NotificationCanceller implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;

    public NotificationCanceller(SystemForegroundService service, int notificationId) {
        this.service = service;
        this.notificationId = notificationId;
    }

    @Override
    public final void run() {
        this.service.s.cancel(this.notificationId);
    }
}
