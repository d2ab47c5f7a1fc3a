/*
 * Shows the user's saved schedule as two swipeable tabs, tournaments and series, under a toolbar
 * that has an up arrow and a menu entry for the full schedule. onCreate sets up the toolbar first,
 * then the banner ad, then the tabs. The banner loads only when the shared PokerAtlasSingleton
 * reports dfpEnabled as true. Once an ad arrives, the ad view and its drop shadow are shown, and
 * the view's background is tinted from a pixel sampled from the rendered ad. Both the up arrow and
 * back leave through onBackPressed.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.fragment.ScheduledSeriesFragment;
import com.braridor.pokeratlasmobile.ui.fragment.ScheduledTournamentsFragment;

import java.util.ArrayList;
import java.util.List;

public class MyScheduleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_schedule);

        Toolbar myToolbar = findViewById(R.id.my_schedule_toolbar);
        setSupportActionBar(myToolbar);

        // getSupportActionBar is nullable, so the up arrow is enabled only when an action bar is
        // actually present.
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setupBannerAd();
        setupTabs();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.my_schedule_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the full-schedule item is handled here; any other item id falls through to the
        // superclass.
        if(item.getItemId() == R.id.action_full_schedule){
            Intent intent = new Intent(this, FullScheduleActivity.class);
            startActivity(intent);
            // The slide animations replace the default transition and take effect only when called
            // right after startActivity.
            overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void setupBannerAd(){
        final AdView adView = findViewById(R.id.my_schedule_banner_adView);
        // When the flag is off, no ad request is made and the view is GONE, so it takes no layout
        // space.
        if(PokerAtlasSingleton.getInstance().dfpEnabled()){
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);

            // adView is final so that both the listener and the delayed task below can reach it.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    adView.setVisibility(View.VISIBLE);
                    findViewById(R.id.banner_dropshadow).setVisibility(View.VISIBLE);

                    // Match the ad view background to the color at the top edge of the loaded ad
                    new Handler().postDelayed(() -> {
                        // This runs on a Handler 200 ms after onAdLoaded. Reading pixel (200, 3)
                        // throws if the cached bitmap is narrower than 201 px or shorter than 4
                        // px, and getDrawingCache can return null. Both cases land in the catch
                        // and leave the background unchanged.
                        try{
                            adView.setDrawingCacheEnabled(true);
                            adView.buildDrawingCache();
                            int pixelColor = adView.getDrawingCache().getPixel(200, 3);
                            int r = Color.red(pixelColor);
                            int g = Color.green(pixelColor);
                            int b = Color.blue(pixelColor);
                            // The drawing cache is turned off again once the pixel has been read,
                            // which releases the cached bitmap.
                            adView.setDrawingCacheEnabled(false);
                            // Rebuilding the color from r, g and b drops alpha. For example, pixel
                            // 0x80336699 becomes opaque 0xFF336699, so a translucent ad edge still
                            // gives a solid background.
                            adView.setBackgroundColor(Color.rgb(r, g, b));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }, 200);
                }
            });
        }else{
            adView.setVisibility(View.GONE);
        }
    }

    private void setupTabs() {
        TabLayout tabLayout = findViewById(R.id.my_schedule_tabLayout);
        ViewPager viewPager = findViewById(R.id.my_schedule_viewPager);

        // List order sets tab order: index 0 is tournaments and index 1 is series, matching the
        // order of tabTitles in the adapter.
        List<Fragment> fragments = new ArrayList<Fragment>() {
            {
                add(ScheduledTournamentsFragment.newInstance());
                add(ScheduledSeriesFragment.newInstance());
            }
        };

        viewPager.setAdapter(new FavoritesPagerAdapter(getSupportFragmentManager(), fragments));
        // Called after setAdapter, so the tabs are created from the adapter's getPageTitle values.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * A position indexes both the fragment list and tabTitles. getCount comes from the titles
     * array, so the list must hold at least two fragments, or getItem throws
     * IndexOutOfBoundsException.
     */
    private static class FavoritesPagerAdapter extends FragmentPagerAdapter {
        String[] tabTitles = new String[]{"Tourneys", "Series"};
        private final List<Fragment> fragments;

        public FavoritesPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            //returning your fragment from array of fragments
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

}
