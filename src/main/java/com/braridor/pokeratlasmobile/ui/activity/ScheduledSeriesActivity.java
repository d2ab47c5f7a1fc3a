/*
 * Shows a two-tab pager, calendar and list, for one series passed in as JSON. onCreate decodes the
 * series and venue from the intent extras. It builds the toolbar and tabs only when a series was
 * decoded. When the system recreates the activity with saved state, the screen is not rebuilt;
 * control passes to PokerAtlasActivity's restart method. onSaveInstanceState always writes a
 * marker, so recreation reaches that path.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.Series;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.ui.fragment.ScheduledSeriesCalendarFragment;
import com.braridor.pokeratlasmobile.ui.fragment.ScheduledSeriesListFragment;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.DaxlineTextView;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.List;

public class ScheduledSeriesActivity extends AppCompatActivity {

  /**
   * Extra keys whose values are Gson JSON of a Series and a Venue.
   */
  public static final String ARG_SERIES = "series";
  public static final String ARG_VENUE = "venue";

  private Series mSeries;
  private Venue mVenue;

  /**
   * Each key is decoded only when its string is present; a missing key leaves its field untouched.
   */
  private void initializeFromBundle(Bundle bundle) {
    String bundledSeries = bundle.getString(ARG_SERIES);
    if (Util.isPresent(bundledSeries)) {
      mSeries = new Gson().fromJson(bundledSeries, Series.class);
    }

    String venueBundle = bundle.getString(ARG_VENUE);
    if (Util.isPresent(venueBundle)) {
      mVenue = new Gson().fromJson(venueBundle, Venue.class);
    }
  }

  private void initializeFromExtras() {
    Bundle extras = getIntent() == null ? null : getIntent().getExtras();
    if (extras != null) {
      initializeFromBundle(extras);
      // Cleared only after decoding, since initializeFromBundle reads the same bundle.
      extras.clear();
    }
  }

  private void initializeFromSavedInstanceState(Bundle savedInstanceState) {
    if (savedInstanceState == null) return;
    initializeFromBundle(savedInstanceState);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A non-null saved state means the activity is being recreated. It calls the restart helper
    // and returns before setContentView, so nothing below runs.
    if (savedInstanceState != null) {
      PokerAtlasActivity.startOverOnPurposeSoIDontWakeUpInADitchWithNoMemory(
          this);
      return;
    }
    setContentView(R.layout.activity_scheduled_tournaments);
    initializeFromExtras();
    initializeFromSavedInstanceState(savedInstanceState);
    // Without a series the layout is shown but the toolbar and tabs are left unset.
    if (mSeries != null) {
      setupToolbar();
      setupTabs();
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // A marker entry so the saved bundle always carries something from this class.
    outState.putInt("PA", 1);
  }

  @Override public boolean onSupportNavigateUp() {
    // Up goes through onBackPressed so it gets the same slide-back animation.
    onBackPressed();
    return true;
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    // Called after super so the back transition uses these slide animations.
    overridePendingTransition(R.anim.activity_slide_in_back, R.anim.activity_slide_out_back);
  }

  private void setupToolbar() {
    Toolbar toolbar = findViewById(R.id.scheduled_tournaments_toolbar);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      // The built-in title is hidden; the custom text views below carry the names.
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    DaxlineTextView nameText =
        findViewById(R.id.scheduled_tournaments_toolbar_name_text);
    RobotoTextView venueNameText =
        findViewById(R.id.scheduled_tournaments_toolbar_venue_name_text);

    if (mSeries != null) {
      String seriesName = mSeries.getShortName();
      // Falls back to a generic label when the series has no short name.
      nameText.setText(
          !Util.isPresent(seriesName) ? "Series Event" : seriesName);
      venueNameText.setText(mSeries.getVenueName());
    }
  }

  private void setupTabs() {
    TabLayout tabLayout = findViewById(R.id.scheduled_tournaments_tabLayout);
    ViewPager viewPager = findViewById(R.id.scheduled_tournaments_viewPager);

    // Order matters: index 0 is the calendar and index 1 the list, matching tabTitles.
    List<Fragment> fragments = new ArrayList<Fragment>() {
      {
        add(ScheduledSeriesCalendarFragment.newInstance(mSeries));
        add(ScheduledSeriesListFragment.newInstance(mSeries));
      }
    };

    CalendarListPagerAdapter pagerAdapter =
        new CalendarListPagerAdapter(getSupportFragmentManager(), fragments);

    viewPager.setAdapter(pagerAdapter);
    tabLayout.setupWithViewPager(viewPager);
  }

  /**
   * Page count comes from tabTitles (2), so the fragments list must hold at least two entries in
   * the same order. TabLayout reads getPageTitle through setupWithViewPager.
   */
  private class CalendarListPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    String[] tabTitles = new String[] { "Calendar View", "List View" };

    CalendarListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
      super(fm);
      this.fragments = fragments;
    }

    @Override public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override public int getCount() {
      return tabTitles.length;
    }

    @Override public CharSequence getPageTitle(int position) {
      return tabTitles[position];
    }
  }
}
