/*
 * Lets the user pick an area. It loads all areas grouped by country into a tabbed pager of list
 * fragments. It also tries to get the device location and ask the server which area contains it. A
 * tap in a list (onAreaClicked) and the location lookup both go through updateArea, which enables
 * the select button. Pressing the button stores the area in PokerAtlasSingleton and opens
 * PokerAtlasActivity. The two requests share one progress dialog: it stays up while either
 * isRequestingAllAreas or isRequestingAreaLocation is true.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.network.AreasManager;
import com.braridor.pokeratlasmobile.objects.Area;
import com.braridor.pokeratlasmobile.object.Country;
import com.braridor.pokeratlasmobile.object.response.AllAreasResponse;
import com.braridor.pokeratlasmobile.objects.response.AreasResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.fragment.AreaSelectionListFragment;

import java.util.ArrayList;
import java.util.List;

public class AreaSelectionActivity extends AppCompatActivity implements AreaSelectionListFragment.AreaSelectionListFragmentListener {

    /**
     * These request codes tag the permission prompts. onRequestPermissionsResult handles both
     * codes in the same way.
     */
    private static final int MY_PERMISSIONS_REQUEST_FINE_LOCATION = 101;
    private static final int MY_PERMISSIONS_REQUEST_COARSE_LOCATION = 102;

    /**
     * These values are passed to requestLocationUpdates: at least 1000 ms and 100 m between
     * updates.
     */
    private static final long LOCATION_REFRESH_TIME = 1000;
    private static final float LOCATION_REFRESH_DISTANCE = 100;

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private ImageView mArrow;
    private AppCompatButton mSelectButton;

    private Animation mBounceAnim;

    private LocationManager mLocationManager;

    private ProgressDialog mProgressDialog;

    /**
     * Stays null until updateArea runs, and until then the select button does nothing.
     */
    private Area mSelectedArea;

    private boolean isRequestingAllAreas = false;
    private boolean isRequestingAreaLocation = false;
    private boolean areaFound = false;
    private boolean fromChangeArea = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_area_selection);

        // True only when the launching intent carries changeArea=true. It decides whether back can
        // leave this screen.
        fromChangeArea = getIntent().getBooleanExtra("changeArea", false);

        mBounceAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        mArrow = findViewById(R.id.area_selection_arrow);

        mTabLayout = findViewById(R.id.area_selection_tabLayout);
        mViewPager = findViewById(R.id.area_selection_viewPager);

        mSelectButton = findViewById(R.id.area_selection_button);
        mSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click does nothing until an area has been chosen.
                if (mSelectedArea != null) {
                    PokerAtlasSingleton.getInstance().setArea(mSelectedArea);

                    // Go to main activity and clear back stack
                    Intent intent = new Intent(AreaSelectionActivity.this, PokerAtlasActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                    // PokerAtlasActivity in the task, and finish() then removes this screen too.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    startActivity(intent);
                    finish();
                }
            }
        });

        mProgressDialog = new ProgressDialog(this, R.style.LoginDialog);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage("Loading Areas...");

        // The flag marks the area list as pending, so dismissProgressDialog keeps the dialog up
        // until the list arrives or fails.
        AreasManager.getAllAreasCountryState(mAllAreasRequestListener);
        isRequestingAllAreas = true;

        showProgressDialog();

        // Runs after the dialog is shown. If both permissions are already granted, location lookup
        // starts at once and adds its own pending flag.
        requestLocationPermission();
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed unless the screen was opened to change the area, so a user choosing
        // for the first time must pick an area.
        if (fromChangeArea) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // mLocationManager is null unless getCurrentLocation ran. Removing the listener stops GPS
        // and network updates once the screen is gone.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
        super.onDestroy();
    }

    @Override
    public void onAreaClicked(Area area) {
        updateArea(area);
    }

    /**
     * Builds one tab per country from the response, and setupWithViewPager takes the tab labels
     * from getPageTitle.
     */
    private void initPagerAdapter(AllAreasResponse allAreasResponse) {
        PokerAtlasPagerAdapter pokerAtlasPagerAdapter = new PokerAtlasPagerAdapter(getSupportFragmentManager(), allAreasResponse);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setAdapter(pokerAtlasPagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Checks fine location first, then coarse. It prompts for the first permission that is missing
     * and starts location only when both are granted. After each grant it is called again, so with
     * neither granted the flow goes: prompt fine (101), grant, prompt coarse (102), grant, then
     * getCurrentLocation.
     */
    private void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_FINE_LOCATION);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_FINE_LOCATION);
            }
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        MY_PERMISSIONS_REQUEST_COARSE_LOCATION);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        MY_PERMISSIONS_REQUEST_COARSE_LOCATION);
            }
        } else {
            getCurrentLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_FINE_LOCATION:
            case MY_PERMISSIONS_REQUEST_COARSE_LOCATION: {
                // An empty result array counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestLocationPermission();
                } else {
                    // Permission was not granted
                    try {
                        // After a denial it still tries to get the location. If
                        // requestLocationUpdates throws SecurityException, the location flag is
                        // cleared so the dialog can close.
                        getCurrentLocation();
                    } catch (SecurityException e) {
                        isRequestingAreaLocation = false;
                        dismissProgressDialog();
                    }
                }
            }
        }
    }

    /**
     * Registers the same listener with the GPS provider, and with the network provider when the
     * device lists one. A missing permission makes it throw SecurityException.
     */
    private void getCurrentLocation() throws SecurityException {
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_REFRESH_TIME, LOCATION_REFRESH_DISTANCE, mLocationListener);
        if (mLocationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
            mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, LOCATION_REFRESH_TIME, LOCATION_REFRESH_DISTANCE, mLocationListener);
        }

        // Reached only if the registrations did not throw, so a failed attempt never leaves the
        // location flag set.
        isRequestingAreaLocation = true;
        showProgressDialog();
    }

    /**
     * Each fix stores the location in the singleton and sends an area lookup. The listener is
     * removed from both providers after a fix only when both permissions are granted. Otherwise
     * every later fix sends another lookup.
     */
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            PokerAtlasSingleton.getInstance().setLocation(location);

            // Got our location, get our area
            AreasManager.getAreaFromLocation(location.getLatitude(), location.getLongitude(), mAreaLocationRequestListener);

            if (ActivityCompat.checkSelfPermission(AreaSelectionActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(AreaSelectionActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                mLocationManager.removeUpdates(this);
            }
        }
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) { }
        @Override
        public void onProviderEnabled(String provider) { }
        @Override
        public void onProviderDisabled(String provider) { }
    };

    /**
     * Whether it succeeds or fails, this clears its flag and then tries to hide the dialog, which
     * stays up if a location lookup is still pending. On error only a toast is shown and the pager
     * stays empty.
     */
    private AreasManager.RequestListener<AllAreasResponse> mAllAreasRequestListener = new AreasManager.RequestListener<AllAreasResponse>() {
        @Override
        public void onFinished(AllAreasResponse response) {
            isRequestingAllAreas = false;
            dismissProgressDialog();
            initPagerAdapter(response);
        }

        @Override
        public void onError(String message) {
            isRequestingAllAreas = false;
            dismissProgressDialog();
            Toast.makeText(AreaSelectionActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * The first area returned becomes the selection. A null or empty list clears the flag but
     * leaves the current selection unchanged.
     */
    private AreasManager.RequestListener<AreasResponse> mAreaLocationRequestListener = new AreasManager.RequestListener<AreasResponse>() {
        @Override
        public void onFinished(AreasResponse response) {
            isRequestingAreaLocation = false;
            dismissProgressDialog();

            if (response.getAreas() != null && response.getAreas().size() > 0) {
                updateArea(response.getAreas().get(0));
            }
        }

        @Override
        public void onError(String message) {
            isRequestingAreaLocation = false;
            dismissProgressDialog();
        }
    };

    /**
     * Shared by list taps and location results, so a later location reply can replace a tapped
     * area. It shows the bouncing arrow and enables the button.
     */
    private void updateArea(Area area) {
        mArrow.setVisibility(View.VISIBLE);
        mArrow.startAnimation(mBounceAnim);
        mSelectedArea = area;
        mSelectButton.setEnabled(true);

        // For a short name "ABC" the argument becomes ": ABC", which is formatted into the
        // select_area_wild string.
        StringBuilder buttonText = new StringBuilder();
        buttonText.append(": ")
                .append(area.getShortName());

        mSelectButton.setText(getString(R.string.select_area_wild, buttonText.toString()));
    }

    /**
     * Hides the dialog only when neither request is pending, so the first request to finish does
     * not close it early.
     */
    private void dismissProgressDialog() {
        if (!isRequestingAllAreas && !isRequestingAreaLocation) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    /**
     * The isShowing check keeps a second caller from calling show again on a dialog that is
     * already visible.
     */
    private void showProgressDialog() {
        if (mProgressDialog != null) {
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
    }

    /**
     * Builds one tab title and one fragment per country, in response order, when the adapter is
     * constructed. A null or empty country list gives zero pages. getItem returns these stored
     * fragments rather than creating new ones.
     */
    private class PokerAtlasPagerAdapter extends FragmentStatePagerAdapter {

        private List<String> tabs;
        private List<AreaSelectionListFragment> fragments;
        private List<Country> countries;

        public PokerAtlasPagerAdapter(FragmentManager fm, AllAreasResponse allAreasResponse) {
            super(fm);

            tabs = new ArrayList<>();
            fragments = new ArrayList<>();

            countries = allAreasResponse.getCountries();
            if (countries != null && countries.size() > 0) {
                for (Country country : countries) {
                    tabs.add(country.getName());
                    fragments.add(AreaSelectionListFragment.newInstance(country));
                }
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position);
        }
    }
}
