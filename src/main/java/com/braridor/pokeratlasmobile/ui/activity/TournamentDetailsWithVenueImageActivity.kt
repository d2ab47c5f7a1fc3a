/*
 * Shows tournament details in a layout whose toolbar carries a header image and, for some venues,
 * a tappable takeover ad image. It overrides hooks of TournamentDetailsBaseActivity to supply the
 * layout, the toolbar setup, the body setup and screen-view logging. Both the header image and the
 * analytics name prefer the series over the venue.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.view.View
import android.widget.ImageView
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.util.AdLauncher
import com.braridor.pokeratlasmobile.util.Pandler
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper

class TournamentDetailsWithVenueImageActivity : TournamentDetailsBaseActivity() {

    override fun getContentViewResourceId() = R.layout.activity_tournament_details_with_venue_image

    override fun setupUiNoTransition() {
        Pandler.runIn(100) {
            setupDetailsHeader()
            setupDetailsBody()
        }
    }

    override fun setupToolbar() {
        val imageView = findViewById<ImageView>(R.id.tournament_details_image)
        setSupportActionBar(findViewById(R.id.tournament_details_toolbar))
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            val title = mTournament?.name ?: getString(R.string.poker_tournament)
            it.title = title
        }
        // The series logo wins, and the venue logo is used only when there is no series or it has
        // no logo.
        val imageUrl = mSeries?.logoUrl ?: mVenue?.logoUrl
        PokerAtlasApp.glide(imageUrl).into(imageView)

        // Without a venue the takeover check is skipped; the title and header image are already
        // set by this point.
        val venue = mVenue ?: return
        // All three must hold: ads enabled, showTakeOver exactly true (null counts as false), and
        // a takeover image URL.
        if (PokerAtlasSingleton.getInstance().dfpEnabled() &&
            (venue.showTakeOver == true) &&
            (venue.takeOverImageUrl != null)) {
            val takeOverImageView = findViewById<ImageView>(R.id.tournament_details_takeover_image)
            takeOverImageView.visibility = View.VISIBLE
            PokerAtlasApp.glide(venue.takeOverImageUrl).into(takeOverImageView)
            // Without a link the takeover image still shows, but no impression is logged and
            // tapping it does nothing.
            venue.takeOverLink?.let { takeOverLink ->
                mAnalyticsHelper?.logAdImpression(takeOverLink)
                takeOverImageView.setOnClickListener {
                    mAnalyticsHelper?.logSelectContent(venue.id!!, "takeover_ad")
                    AdLauncher.handleAdClick(takeOverLink, this)
                }
            }
        }
    }

    override fun logScreenView() {
        val tournamentName = mTournament?.name ?: return
        // Nothing is logged if the tournament has no name or neither series nor venue has a short
        // name; for example, "SER" and "Event 5" give "SER-Event 5".
        val shortName = mSeries?.shortName ?: mVenue?.shortName ?: return
        FirebaseAnalyticsHelper.logScreenView(this, "$shortName-$tournamentName")
    }
}
