/*
 * Shows a responsible-gambling screen with a back-enabled toolbar, and hides the waitlist bar
 * through WaitlistService when the screen is created.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.service.WaitlistService

class ResponsibleGamblingActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_responsible_gambling)
        setupToolbar()
        WaitlistService.hideWaitListBar(this)
    }

    /**
     * The toolbar's Up arrow behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.responsible_gambling_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
