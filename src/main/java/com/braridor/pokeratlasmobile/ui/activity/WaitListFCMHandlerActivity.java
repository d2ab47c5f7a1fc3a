/*
 * Turns the action extra of a wait list notification into a confirmation dialog. For "cancelled"
 * and "arrived", the shared wait list state is cleared with an event of the matching type. A
 * non-cancelable dialog is then shown, and its OK button is the only way forward. Any other
 * action, including a missing one, goes straight to startDispatchActivity.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.bus.BusEvents;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;

/**
 * Handles the action of a wait list push notification and shows the matching dialog.
 */
public class WaitListFCMHandlerActivity extends Activity{

    public static final String ARG_ACTION = "action";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_receiver);

        Intent intent = getIntent();
        String action = intent.getStringExtra(ARG_ACTION);

        // Calling equals on the literal handles a missing extra without throwing; a null action
        // falls to the last branch.
        if("cancelled".equals(action)){
            PokerAtlasSingleton.clearWaitList(new BusEvents.WaitListRegistrationCancelled());
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setPositiveButton(getString(R.string.dialog_ok), (dialog, which) -> {
                dialog.dismiss();
                startDispatchActivity();
            }).setCancelable(false).setTitle("Registration Cancelled").setMessage("Your wait list registration has been cancelled.");
            final AlertDialog dialog = builder.create();
            dialog.show();
        }else if("arrived".equals(action)){
            PokerAtlasSingleton.clearWaitList(new BusEvents.WaitListRegistrationArrived());
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setPositiveButton(getString(R.string.dialog_ok), (dialog, which) -> {
                dialog.dismiss();
                startDispatchActivity();
            }).setCancelable(false).setTitle("Arrived").setMessage("You have arrived. Your name will be announced once a seat is available for you");
            final AlertDialog dialog = builder.create();
            dialog.show();
        }else{
            startDispatchActivity();
        }
    }


    private void startDispatchActivity(){
        // DispatchActivity is started only when this activity is the root of its task, meaning
        // nothing of the app lies beneath it. Otherwise finish() simply reveals the screen already
        // underneath.
        if(isTaskRoot()) {
            Intent intent = new Intent(this, DispatchActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
