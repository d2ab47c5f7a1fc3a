/*
 * Shows a toolbar with an up arrow and hosts WithdrawInPersonListFragment in a container view,
 * adding the fragment only on a fresh start.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.ui.fragment.WithdrawInPersonListFragment

class WithdrawInPersonActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw_in_person)
        setupToolbar()

        // After recreation the fragment manager restores the existing fragment; adding another
        // here would replace it with a fresh one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.activity_withdraw_in_person_fragment_container,
                    WithdrawInPersonListFragment()
                )
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routes the up arrow through the back dispatcher, so registered back callbacks also see
        // it.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
