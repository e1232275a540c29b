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

import c0.o_2;

import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import d0.a_2;

import i9.c0_2;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void e(@NonNull String token) {
        // The token is only logged and is not sent anywhere from here.
        oa.a_2.a_3 forest = oa.a_2.a;
        forest.c("token");
        forest.a("user not logged in! token:%s", token);
    }

    @Override
    public void d(@NonNull c0_2 message) {
        // Only messages that carry a notification payload produce a notification. Data-only
        // messages are ignored.
        if (message.v() != null) {

            String title = message.v().a;
            String body = message.v().b;

            Intent notifyDeepLink = new Intent(this, MainActivity.class);
            // CLEAR_TOP reuses an existing MainActivity on the back stack and closes the
            // activities above it.
            notifyDeepLink.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // An immutable PendingIntent is required when targeting Android 12 or later. Request
            // code 19 identifies this intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(this,19,notifyDeepLink, PendingIntent.FLAG_IMMUTABLE);
            Uri sound_uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The channel id must match the id of the channel created below.
            o_2 notificationBuilder = new o_2(this, "AC Remote");
            notificationBuilder.s.icon = R.mipmap.ic_launcher;
            notificationBuilder.e(title);
            notificationBuilder.d(body);
            notificationBuilder.c(true);
            notificationBuilder.g(sound_uri);
            notificationBuilder.g = pendingIntent;

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // Channels exist only from API 26. Creating a channel that already exists again leaves
            // it unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("AC Remote", "AC Remote Notification", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            // Without the notification permission, the message is dropped without any notice.
            if (a_2.a(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                // The fixed id 0 means each new message replaces the previous notification.
                notificationManager.notify(0, notificationBuilder.a());
            }

        }
    }
}
