/*
 * Plain stand-in for Google's push-messaging client FirebaseMessagingService, written for this
 * project: the push server cannot be had, so this only lets the app's own service run. It is a
 * plain Service; the host or a test hands a RemoteMessage to onMessageReceived itself.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with each message; subclasses handle it. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
