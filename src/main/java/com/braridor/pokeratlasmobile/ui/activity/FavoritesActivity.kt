/*
 * Hosts the favourites list. onCreate sets up a toolbar with an Up arrow and a banner ad with its
 * drop shadow, places a new FavoritesFragment in the fragment container, and darkens the
 * navigation bar. The activity keeps no state of its own; the list lives entirely in the fragment.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.ads.AdView
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.ui.fragment.FavoritesFragment
import com.braridor.pokeratlasmobile.ui.util.AdUtil
import com.braridor.pokeratlasmobile.ui.util.NavigationBarUtils

class FavoritesActivity : AppCompatActivity() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_favorites)

        val toolbar = findViewById<Toolbar>(R.id.favorites_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setupBannerAd()
        loadFavoritesPokerRooms()

        NavigationBarUtils.setColor(window, NavigationBarUtils.Color.DARK)
    }

    /**
     * Up behaves like Back, so leaving returns to whichever screen opened this one.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Both views are looked up in the activity's layout, so this must run after setContentView.
     */
    private fun setupBannerAd() {
        val bannerAdView = findViewById<AdView>(R.id.favorites_banner_adView)
        val dropshadowView = findViewById<View>(R.id.banner_dropshadow)
        AdUtil.setupBannerAd(bannerAdView, dropshadowView)
    }

    /**
     * This runs on every onCreate, including recreation, and replace discards any fragment already
     * in the container, so each creation shows a fresh FavoritesFragment.
     */
    private fun loadFavoritesPokerRooms() {
        val fragment = FavoritesFragment.newInstance()
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()
    }
}
