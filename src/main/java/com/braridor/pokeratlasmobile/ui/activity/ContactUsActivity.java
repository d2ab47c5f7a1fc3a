/*
 * Shows a fixed contact layout with a toolbar. The toolbar's up arrow and the back key both simply
 * finish the activity.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.braridor.pokeratlasmobile.R;

public class ContactUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_us);

        setupToolbar();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is sent through onBackPressed, so both paths end in finish().
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of using the default back handling.
        finish();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.contact_us_toolbar);
        setSupportActionBar(toolbar);

        // The action bar can be null, so the up arrow is enabled only after this check.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

    }
}
