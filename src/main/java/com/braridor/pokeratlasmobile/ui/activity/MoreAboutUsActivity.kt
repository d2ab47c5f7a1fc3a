/*
 * Shows the static about-us layout with a toolbar whose up arrow goes back like the back key.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.braridor.pokeratlasmobile.R

class MoreAboutUsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_about_us)

        setupToolbar()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow runs back navigation, which closes this screen.
        onBackPressed()
        return true
    }

    private fun setupToolbar() {
        // Add toolbar and back button
        val toolbar: Toolbar = findViewById(R.id.more_about_us_toolbar)
        // The support action bar must be set first so that supportActionBar refers to this toolbar
        // when the up arrow is enabled.
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
