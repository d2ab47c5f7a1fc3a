/*
 * Shows one linked venue account, with the venue name, player name, player card number and venue
 * logo, for the venue id passed in the launching intent. onCreate binds the views in setupButtons
 * and then calls setupUI, which sets up the toolbar and requests the account from
 * LinkedVenueAccountManager.getAccountByVenueId. The listener fills the views when the response
 * arrives. That order matters, because setupUI and the listener use views that only setupButtons
 * assigns.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.LinkedVenueAccountManager
import com.braridor.pokeratlasmobile.objects.response.VenueAccountResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.util.fullNameFormat

class LinkedVenueAccountActivity : AppCompatActivity() {
    private lateinit var linkedAccountToolbar: Toolbar
    private lateinit var linkedAccountVenueLogoUrl: ImageView
    private lateinit var linkedAccountVenueName: TextView
    private lateinit var linkedAccountPlayerName: TextView
    private lateinit var linkedAccountPlayerNumber: TextView

    companion object {
        /**
         * This is the intent extra key under which callers put the venue id as an Int.
         */
        const val ARG_VENUE_ID = "venue_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_linked_venue_account)

        // The views have to be bound before setupUI uses the toolbar and text views.
        setupButtons()
        setupUI()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow behaves exactly like the back key.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    private fun setupButtons() {
        linkedAccountToolbar = findViewById(R.id.linked_account_toolbar)
        linkedAccountVenueLogoUrl = findViewById(R.id.linked_account_venue_logo)
        linkedAccountVenueName = findViewById(R.id.linked_account_venue_name)
        linkedAccountPlayerName = findViewById(R.id.linked_account_player_name)
        linkedAccountPlayerNumber = findViewById(R.id.linked_account_player_number)
    }

    private fun setupUI() {
        setSupportActionBar(linkedAccountToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing extra gives -1. Any id of zero or less stops here, after the toolbar is set
        // but with no request made.
        val venueId = intent.getIntExtra(ARG_VENUE_ID, -1)
        if (venueId <= 0) return

        LinkedVenueAccountManager.getAccountByVenueId(
            venueId,
            object : LinkedVenueAccountManager.RequestListener<VenueAccountResponse?> {
                override fun onFinished(venueAccountResponse: VenueAccountResponse?) {
                    // A null response leaves the views as the layout defined them.
                    if (venueAccountResponse == null) return
                    // Null fields are shown as empty text.
                    linkedAccountVenueName.text = venueAccountResponse.venueName ?: ""
                    linkedAccountPlayerName.text = fullNameFormat(
                        venueAccountResponse.firstName,
                        venueAccountResponse.lastName
                    )
                    linkedAccountPlayerNumber.text = venueAccountResponse.playerCardNumber ?: ""
                    // A null or blank logo URL skips the image load. Otherwise PokerAtlasApp.glide
                    // loads the URL into the logo view.
                    venueAccountResponse.venueLogoUrl?.takeIf { it.isNotBlank() }?.let {
                        PokerAtlasApp.glide(it).into(linkedAccountVenueLogoUrl)
                    }
                }

            }
        )
    }
}
