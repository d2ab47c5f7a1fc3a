// Stand-in for Firebase Cloud Messaging's service base (firebase-messaging needs Google Play services
// and a Firebase project on the device): a plain Service; pushes reach the app's subclass when a run
// or a test calls onMessageReceived with a RemoteMessage.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
