/*
 * Runs a repeating sync loop on a Handler. Five minutes after a start command, and then every five
 * minutes, it calls UserManager.showUser if an auth token is stored, and it ignores both
 * callbacks. The runnable reposts itself only while keepLooping is true. onStartCommand sets that
 * flag and onDestroy clears it.
 */
package com.braridor.pokeratlasmobile.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.braridor.pokeratlasmobile.network.UserManager;
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.util.Util;

/**
 * Service that periodically refreshes the signed-in user's data while it is running.
 */
public class UserSyncService extends Service {

    /**
     * 5 × 60 × 1000 = 300,000 ms, which is five minutes between later runs.
     */
    private static final int SYNC_INTERVAL = 5 * 60 * 1000;
    private static final int FIRST_SYNC_DELAY = 5 * 60 * 1000;

    /**
     * A no-argument Handler binds to the looper of the thread that builds the service, so every
     * run happens on that thread.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new UserSyncRunnable();

    private boolean keepLooping = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        mHandler.postDelayed(mRunnable, FIRST_SYNC_DELAY);
        keepLooping = true;

        // START_STICKY asks the system to recreate the service after it is killed, and
        // onStartCommand then schedules a new first run.
        return START_STICKY;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // This only stops rescheduling. A run that is already posted is not removed, so one more
        // run can still happen after destroy.
        keepLooping = false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private class UserSyncRunnable implements Runnable {

        @Override
        public void run() {
            // The request is sent only when Util.checkString accepts the stored auth token;
            // otherwise this pass is skipped but the loop continues.
            if (Util.checkString(PokerAtlasSingleton.getInstance().getAuthToken())) {
                UserManager.showUser(new UserManager.RequestListener<ShowUserResponse>() {
                    // Both callbacks are empty, so neither success nor failure changes any state
                    // here.
                    @Override
                    public void onFinished(ShowUserResponse response) {}

                    @Override
                    public void onError(String message) {}
                }, false);
            }

            // This check comes after the request, so the run that sees the flag cleared still
            // makes its request but schedules no further run.
            if (keepLooping) {
                mHandler.postDelayed(mRunnable, SYNC_INTERVAL);
            }
        }
    }
}
