/*
 * Opened from a push notification, this activity starts DispatchActivity on resume when it is the
 * only activity in the top task, so the app launches fresh. In every case it then finishes, so an
 * app already running simply shows its existing screen.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;

import com.braridor.pokeratlasmobile.R;

import java.util.List;

public class PushwooshLaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Launch the app if this activity is the only one in its task
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (am != null) {
            // Returns up to 10 tasks, most recent first, so index 0 is the task holding this
            // activity.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(10);
            // The task must have exactly one activity, and that activity must be this class.
            if (tasks.get(0).numActivities == 1 && tasks.get(0).topActivity.getClassName().equals(getClass().getName())) {
                Intent i = new Intent(this, DispatchActivity.class);
                startActivity(i);
            }
        }

        finish();
    }
}
