/*
 * Turns incoming Firebase Cloud Messaging notification payloads into a system notification on the
 * "AC Remote" channel that opens MainActivity when tapped, and logs each new registration token.
 * Messages without a notification part produce nothing. On Android 8.0 and later the channel is
 * created before posting. Posting happens only while POST_NOTIFICATIONS is granted.
 */
package com.ralrabex.acremotecontroller;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(@NonNull String token) {
        Timber.tag("token");
        // Timber.tag applies only to the next log call, so the tag has to be set right before this
        // line.
        Timber.d("user not logged in! token:%s", token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        // Data-only messages have no notification part and fall through without any effect.
        if (message.getNotification() != null) {

            String title = message.getNotification().getTitle();
            String body = message.getNotification().getBody();

            Intent notifyDeepLink = new Intent(this, MainActivity.class);
            notifyDeepLink.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The intent and request code never change, so every notification shares one
            // PendingIntent. FLAG_IMMUTABLE keeps the receiver from altering it.
            PendingIntent pendingIntent = PendingIntent.getActivity(this,19,notifyDeepLink, PendingIntent.FLAG_IMMUTABLE);
            Uri sound_uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "AC Remote");
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(body);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(sound_uri);
            notificationBuilder.setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This ID must equal the "AC Remote" ID given to the builder. Creating a channel
                // that already exists does not reset its importance.
                NotificationChannel channel = new NotificationChannel("AC Remote", "AC Remote Notification", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                // The fixed ID 0 makes each new message replace the previous notification instead
                // of stacking. Without the permission the notification is dropped silently.
                notificationManager.notify(0, notificationBuilder.build());
            }

        }
    }
}
