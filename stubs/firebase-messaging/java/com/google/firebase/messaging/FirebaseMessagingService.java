/*
 * Stand-in for FirebaseMessagingService of com.google.firebase:firebase-messaging, which no
 * registry here serves. There is no push service on this machine: a message is handed to the
 * service as an Intent (by a test, or by whatever plays the backend's push sender), and the service
 * delivers it to onMessageReceived at once, on the thread that started it.
 *
 *   action "com.google.firebase.MESSAGING_EVENT": the message in FCM's wire keys as extras
 *       ("from", the data keys as they are, "gcm.notification.title" and "gcm.notification.body");
 *   action "com.google.firebase.messaging.NEW_TOKEN": extra "token", delivered to onNewToken.
 *
 * The app's subclass is started with such an Intent through startService (or Robolectric's
 * buildService(cls, intent).create().startCommand(0, 1)); it stops itself afterwards.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    private static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    private static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
            } else if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra("token"));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
