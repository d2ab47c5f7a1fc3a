// Stand-in for FirebaseMessaging (firebase-messaging needs Google Play services and a Firebase project
// on the device): there is no push service here, so the token lookup fails; the Task is the real one
// (play-services-tasks).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forException(new IOException("no push service"));
    }
}
