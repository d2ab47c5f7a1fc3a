/*
 * Shows a two-tab pager, calendar and list, for a group of tournaments and their venue, both
 * passed in the intent as JSON. onCreate decodes the extras, clears them, then builds the toolbar
 * and tabs without checking what was decoded. With no extras the tournament list stays empty and
 * the venue null. The toolbar then leaves its texts unset, and both fragments receive the empty
 * list.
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
import com.google.gson.reflect.TypeToken;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.ui.fragment.ScheduledTournamentCalendarFragment;
import com.braridor.pokeratlasmobile.ui.fragment.ScheduledTournamentsListFragment;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.DaxlineTextView;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.List;

public class ScheduledTournamentsActivity extends AppCompatActivity {
  /**
   * Starts as an empty list so it is never null when no tournaments are passed; the decoded list
   * replaces it.
   */
  private List<Tournament> mTournaments = new ArrayList<>();
  private Venue mVenue;
  public static final String ARG_TOURNAMENTS = "tournaments";
  public static final String ARG_VENUE = "venue";

  /**
   * Null when there is no intent or it carries no extras.
   */
  private Bundle getExtras() {
    return getIntent() == null ? null : getIntent().getExtras();
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_scheduled_tournaments);
    Bundle extras = getExtras();
    if (extras != null) {
      String bundledTournaments = extras.getString(ARG_TOURNAMENTS);
      if (Util.isPresent(bundledTournaments)) {
        // The TypeToken captures the generic List<Tournament> type Gson needs; a plain class
        // literal could not express the element type.
        mTournaments = new Gson().fromJson(bundledTournaments,
            new TypeToken<List<Tournament>>() {
            }.getType());
      }

      String venueBundle = extras.getString(ARG_VENUE);
      if (Util.isPresent(venueBundle)) {
        mVenue = new Gson().fromJson(venueBundle, Venue.class);
      }

      // Cleared only after both keys have been read.
      extras.clear();
    }

    setupToolbar();
    setupTabs();
  }

  @Override public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    // Called after super so the back transition uses the slide animations.
    overridePendingTransition(R.anim.activity_slide_in_back,
        R.anim.activity_slide_out_back);
  }

  private void setupToolbar() {
    Toolbar toolbar = findViewById(R.id.scheduled_tournaments_toolbar);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    DaxlineTextView nameText =
        findViewById(R.id.scheduled_tournaments_toolbar_name_text);
    RobotoTextView venueNameText =
        findViewById(R.id.scheduled_tournaments_toolbar_venue_name_text);

    // The isPresent guard keeps get(0) off an empty list. Only the first tournament's name is
    // shown, as the title for the whole group.
    if (Util.isPresent(mTournaments)) {
      nameText.setText(mTournaments.get(0).getName());
    }

    if (mVenue != null) {
      // The venue's short name fills the second toolbar line; with no venue the text view keeps
      // its layout value.
      venueNameText.setText(mVenue.getShortName());
    }
  }

  private void setupTabs() {
    TabLayout tabLayout = findViewById(R.id.scheduled_tournaments_tabLayout);
    ViewPager viewPager = findViewById(R.id.scheduled_tournaments_viewPager);

    List<Fragment> fragments = new ArrayList<Fragment>() {
      {
        // The calendar fragment gets the tournaments and venue; the list gets only the
        // tournaments. Index order matches tabTitles.
        add(ScheduledTournamentCalendarFragment.newInstance(mTournaments, mVenue));
        add(ScheduledTournamentsListFragment.newInstance(mTournaments));
      }
    };

    CalendarListPagerAdapter pagerAdapter =
        new CalendarListPagerAdapter(getSupportFragmentManager(), fragments);

    viewPager.setAdapter(pagerAdapter);
    tabLayout.setupWithViewPager(viewPager);
  }

  /**
   * Page count comes from tabTitles (2), so the fragments list must supply at least two entries in
   * title order.
   */
  private class CalendarListPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    String[] tabTitles = new String[] { "Calendar View", "List View" };

    public CalendarListPagerAdapter(FragmentManager fm,
        List<Fragment> fragments) {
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
