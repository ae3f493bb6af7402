/*
 * Plain stand-in for Google's push-messaging client FirebaseInstanceIdService, written for this
 * project: the push server cannot be had, so this only lets the app's own service run. It is a
 * plain Service; the host or a test calls onTokenRefresh itself.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called when the token changes; subclasses read it from FirebaseInstanceId. */
    public void onTokenRefresh() {
    }
}
