/*
 * Shows a tournament's details screen using the venue, series and tournament held by the base
 * activity. It supplies the hooks the base activity calls: the layout id, the toolbar setup, the
 * body setup and the screen-view name for analytics.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.util.Pandler;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;

/**
 * Activity that shows more information on tournaments.
 */
public class TournamentDetailsActivity extends TournamentDetailsBaseActivity {

	@Override
	protected int getContentViewResourceId() {
		return R.layout.activity_tournament_details;
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Builds the header in this call, while the body is built later through
		// setupUiNoTransition.
		setupDetailsHeader();
	}

	@Override
	protected void setupUiNoTransition() {
		// Hands setupDetailsBody to Pandler.runIn with 500 ms, so the body is not built within
		// this call.
		Pandler.runIn(500L, this::setupDetailsBody);
	}

	@Override
	protected void logScreenView() {
		if (mVenue != null && mTournament != null && Util.isPresent(mTournament.getName())) {
			// Uses the series short name when the series has a name, and otherwise the venue short
			// name. For example, a tournament named Main Event at a venue with short name ABC and
			// no series logs "ABC-Main Event".
			FirebaseAnalyticsHelper.logScreenView(this, mSeries != null && Util.isPresent(mSeries.getName()) ? mSeries.getShortName() + "-" + mTournament.getName() : mVenue.getShortName() + "-" + mTournament.getName());
		}
	}

	@Override
	protected void setupToolbar() {
		setSupportActionBar((Toolbar) findViewById(R.id.tournament_details_toolbar));
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			if (mTournament != null) {
				// Without a tournament, the action bar keeps its existing title.
				getSupportActionBar().setTitle(mTournament.getName());
			}
		}
	}

}
