/*
 * Shows one splash advertisement passed as JSON in the intent and closes on any user action.
 * onCreate parses the ad, wires the close, ad image and view-all controls, and logs an impression
 * when the ad has a link. Without an ad, setupSplashAd finishes at once. Tapping the ad hands its
 * link to AdLauncher, and view-all opens the ad carousel. A recreated instance (any saved state)
 * restarts the app instead of rebuilding the screen, and onSaveInstanceState makes sure that saved
 * bundle is never empty.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.SplashAd;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.ui.util.NavigationBarUtils;
import com.braridor.pokeratlasmobile.util.AdLauncher;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Intent extra key whose value is the ad serialized as JSON by Gson.
     */
    public static final String ARG_SPLASH_AD = "splashAd";

    /**
     * Stays null when the extra is absent or blank; setupSplashAd then finishes the activity.
     */
    private SplashAd mSplashAd;

    private FirebaseAnalyticsHelper mAnalyticsHelper;

    private void initializeFromBundle(Bundle savedInstanceState) {
        // The ad is read from the launching intent's extra; a missing or blank value leaves
        // mSplashAd unset.
        final String adValues = getIntent().getStringExtra(ARG_SPLASH_AD);
        if (Util.isPresent(adValues)) {
            mSplashAd = new Gson().fromJson(adValues, SplashAd.class);
        }
    }

    private void initializeFromExtras() {
        // A null intent is guarded against before its extras are read.
        final Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        if (extras != null) {
            initializeFromBundle(extras);
            // The extras bundle is cleared only after the ad has been parsed from it.
            extras.clear();
        }

    }

    private void initializeFromSavedInstanceState(final Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        initializeFromBundle(savedInstanceState);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state means the activity is being recreated, so the app is restarted and onCreate
        // returns before any layout or ad setup.
        if (savedInstanceState != null) {
            PokerAtlasActivity.startOverOnPurposeSoIDontWakeUpInADitchWithNoMemory(this);
            return;
        }

        setContentView(R.layout.activity_splash_screen);
        initializeFromExtras();

        initializeFromSavedInstanceState(savedInstanceState);
        mAnalyticsHelper = new FirebaseAnalyticsHelper(this);

        // finish() inside setupSplashAd does not return from onCreate, so the view-all listener
        // and navigation bar color are still set up afterwards.
        setupCloseButton();
        setupSplashAd();
        setupViewAllButton();

        // An impression is logged only for an ad whose link is present.
        if (mSplashAd != null && Util.isPresent(mSplashAd.getLink())) {
            mAnalyticsHelper.logAdImpression(mSplashAd.getLink());
        }

        NavigationBarUtils.setColor(getWindow(), NavigationBarUtils.Color.DARK);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // A saved state makes onCreate start the app over.
        savedInstanceState.putInt("PA", 1);
    }

    private void setupCloseButton() {
        final ImageView imageView = findViewById(R.id.splash_screen_close_image);
        // Closing only finishes this screen, with no analytics or navigation.
        imageView.setOnClickListener(view ->
                finish()
        );
    }

    private void setupSplashAd() {
        if (mSplashAd == null) {
            finish();
            return;
        }

        final String link = mSplashAd.getLink();
        final ImageView imageView = findViewById(R.id.splash_screen_ad_image);
        // The ad image is loaded asynchronously into the view through the app's Glide helper.
        PokerAtlasApp.glide(mSplashAd.getImage()).into(imageView);
        imageView.setOnClickListener(view -> {
            // A tap on an ad without a link is ignored and the splash stays open.
            if (link == null) {
                return;
            }

            // After the click is handled, finish closes the splash so back does not return to it.
            AdLauncher.handleAdClick(link, this);

            finish();
        });
    }

    private void setupViewAllButton() {
        final RobotoTextView textView = findViewById(R.id.splash_screen_viewall_text);
        textView.setOnClickListener(view -> {
            // The carousel opens and this splash finishes, so only the carousel stays on the back
            // stack.
            startActivity(new Intent(this, SplashAdCarouselActivity.class));
            finish();
        });
    }

}
