/*
 * Shows the list of upcoming tournaments for one area. The area comes either from
 * PokerAtlasSingleton or from the device's location. A load goes from the saved area to an
 * inline-ads request and then to the tournament request. With no saved area, it first walks the
 * permission chain (fine, then coarse) and finds a fix from the singleton, the last GPS fix or
 * live GPS/network updates. AreasManager turns that fix into an area, which then follows the same
 * ads-then-tournaments path. These steps share mArea, mLocationManager and the paging fields from
 * the base class, and the fragment itself is handed to TournamentsManager to receive the results.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.braridor.pokeratlasmobile.adapter.TournamentsAdapter;
import com.braridor.pokeratlasmobile.network.AdsManager;
import com.braridor.pokeratlasmobile.network.AreasManager;
import com.braridor.pokeratlasmobile.network.TournamentsManager;
import com.braridor.pokeratlasmobile.objects.Area;
import com.braridor.pokeratlasmobile.objects.response.AreasResponse;
import com.braridor.pokeratlasmobile.object.response.InlineAdsResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.activity.TournamentDetailsWithVenueImageActivity;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;

public class UpcomingFragment extends TournamentsFragmentBase {

    /**
     * Minimum time between location updates, in milliseconds: 5 * 1000 = 5000 ms.
     */
    private static final long LOCATION_REFRESH_TIME = 5 * 1000;
    /**
     * Minimum distance between location updates, in meters as LocationManager takes it: 8 * 1000 =
     * 8000 m.
     */
    private static final float LOCATION_REFRESH_DISTANCE = 8 * 1000;

    /**
     * Set only on a live location lookup and stays null when the fix comes from the singleton,
     * which is why onDestroyView checks it before removing updates.
     */
    private LocationManager mLocationManager;
    /**
     * Area whose tournaments are listed. A non-null id lets makeTournamentsRequest skip the
     * location flow entirely. It is replaced by the first area AreasManager returns for a new fix.
     */
    private Area mArea;


    public UpcomingFragment() {
        // Required empty public constructor
    }

    /**
     * Factory that attaches an empty arguments bundle; no values are passed in.
     */
    public static UpcomingFragment newInstance()
    {
        UpcomingFragment fragment = new UpcomingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View v, Bundle b) {
        // Read before super.onViewCreated, so the saved area is already in place if the base setup
        // starts a request.
        mArea = PokerAtlasSingleton.getInstance().getArea();
        super.onViewCreated(v, b);
    }

    @Override
    public void onDestroyView() {
        // Stops GPS and network updates so that a fix arriving after the view is gone does not
        // reach performOnLocationChanged, which touches the list views.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
        super.onDestroyView();
    }

    @Override
    protected TournamentsAdapter setAdapter()
    {
        TournamentsAdapter adapter = new TournamentsAdapter(mContext, this);
        adapter.setShowFeaturedHeader(true);
        return adapter;
    }

    @Override
    protected void makeTournamentsRequest() {

        // A saved area with an id shows the spinner and goes straight to ads, then tournaments.
        // Without one, only a user who chose current location falls back to a stored fix or the
        // permission flow; otherwise no request is made and the spinner is left alone.
        if ((mArea != null) && (mArea.getId() != null) )
        {
            mRefreshLayout.setRefreshing(true);
            makeInlineAdsRequest(mArea.getId());
        }
        else if (PokerAtlasSingleton.getInstance().useCurrentLocation()) {
            if ((mArea != null) && (mArea.getId() != null)) {
                mRefreshLayout.setRefreshing(true);
                makeInlineAdsRequest(mArea.getId());
            } else if (PokerAtlasSingleton.getInstance().getLocation() != null) {
                // A fix kept in the singleton is turned into an area without asking for permission
                // again.
                performOnLocationChanged(PokerAtlasSingleton.getInstance().getLocation());
            } else {
                // location not in singleton, prompt for request
                requestLocationPermission();
            }
        }
    }

    @Override
    protected Intent nextActivityIntent() {
        return new Intent(mContext, TournamentDetailsWithVenueImageActivity.class);
    }

    @Override
    public void onPaywallResult(PaywallResult result) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // If request is cancelled, the result arrays are empty.
        int grantResult = (grantResults.length > 0) ? grantResults[0] : 11; // 11 marks "no result"

        // 1102 answers the fine-location request and 1101 the coarse one; other request codes are
        // ignored here.
        if ((requestCode == 1101) || (requestCode == 1102))
        {
            // Refusing either permission turns off current-location use in the singleton, so later
            // loads without an area make no request instead of prompting again.
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                locationPermissionDenied();

            } else if (grantResult == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, check the remaining one or request location
                requestLocationPermission();

            } else if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // no result, but the permission is held, so try to get the location anyway
                getCurrentLocation();
            }
        }

    }

    private void locationPermissionDenied() {
        PokerAtlasSingleton.getInstance().setUseCurrentLocation(false);
    }

    /**
     * Asks for one permission per round: fine first (code 1102), then coarse (code 1101), and each
     * grant re-enters here through onRequestPermissionsResult. Example: with neither held it asks
     * for fine; on a grant it comes back and asks for coarse; on that grant it comes back with
     * both held and calls getCurrentLocation.
     */
    private void requestLocationPermission()
    {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1102);
        } else if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1101);
        } else {
            getCurrentLocation();
        }
    }

    @SuppressWarnings("ResourceType")
    private void getCurrentLocation() throws SecurityException {
        // The spinner goes on before the lookup; the area callbacks in performOnLocationChanged
        // turn it off when no area is found.
        mRefreshLayout.setRefreshing(true);
        if (PokerAtlasSingleton.getInstance().getLocation() != null)
        {
            performOnLocationChanged(PokerAtlasSingleton.getInstance().getLocation());
        }
        else {
            // Callers reach here only with fine location granted; getLastKnownLocation and
            // requestLocationUpdates throw SecurityException without it.
            mLocationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
            // A cached GPS fix answers at once. With none, live updates are requested and
            // mLocationListener carries on when a fix arrives.
            Location location = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                performOnLocationChanged(location);
            } else {
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_REFRESH_TIME, LOCATION_REFRESH_DISTANCE, mLocationListener);
                // Network updates are added only where the device has that provider. Both
                // registrations use mLocationListener, so one removeUpdates call stops both.
                if (mLocationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
                    mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, LOCATION_REFRESH_TIME, LOCATION_REFRESH_DISTANCE, mLocationListener);
                }
            }
        }

    }

    /**
     * Starts a fresh list for a new fix: it hides the sticky header, empties the loaded
     * tournaments, resets paging to page 1 and mLastIndex to -1, then asks AreasManager for the
     * area at these coordinates.
     */
    private void performOnLocationChanged(Location location)
    {
        mStickyItemContainer.setVisibility(View.GONE);
        mTourneyDetailsList.clear();
        mLastIndex = -1;
        mPageNumber = 1;

        if (mAdapter != null) {
            mAdapter.clearAll();
            mAdapter.notifyDataSetChanged();
        }
        AreasManager.getAreaFromLocation(location.getLatitude(),
                                            location.getLongitude(),
                                            new AreasManager.RequestListener<AreasResponse>() {
                                                @Override
                                                public void onFinished(AreasResponse response)
                                                {
                                                    // Uses only the first area, and only if it has an
                                                    // id; an empty list or a null id ends the load by
                                                    // stopping the spinner.
                                                    if (Util.isPresent(response.getAreas()) && (response.getAreas().get(0).getId() != null)) {

                                                        // Kept so that later calls to makeTournamentsRequest
                                                        // take the saved-area branch and skip the location
                                                        // lookup.
                                                        mArea = response.getAreas().get(0); // store the area
                                                        makeInlineAdsRequest(mArea.getId());

                                                    } else {

                                                        if (mRefreshLayout.isRefreshing()) {
                                                            mRefreshLayout.setRefreshing(false);
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onError(String error) {
                                                    // An error from the area lookup only stops the
                                                    // spinner, and the list stays empty.
                                                    if (mRefreshLayout.isRefreshing()) {
                                                        mRefreshLayout.setRefreshing(false);
                                                    }
                                                }
                                            });
    }

    // make inline ads request, then tourney request
    private void makeInlineAdsRequest(int areaId)
    {
        // Both paths end in the same tournament request: page size 25, the current mPageNumber,
        // and the base class's start date and filter fields, with this fragment as listener.
        if (Util.isPresent(mInlineAds)){
            // we already have ads, so let's reuse them.
            TournamentsManager.getTournamentsByAreaId(areaId,
                    mStartDate,
                    25,
                    mPageNumber,
                    buyInFilterArray,
                    gameTypeFilterArray,
                    eventTypeFilterArray,
                    venueFavoriteFilter,
                    this);

        }
        else {
            // Ad placement "upcoming_tournaments". Ads are cached and an impression is logged only
            // when the response has some, and the tournament request goes out either way, so a
            // failed ad fetch never blocks the list.
            AdsManager.getInlineAds(areaId, "upcoming_tournaments", new AdsManager.RequestListener<InlineAdsResponse>() {
                @Override
                public void onFinished(InlineAdsResponse response) {

                    if (Util.isPresent(response.getInlineAds())){
                        mInlineAds = response.getInlineAds();
                        logInlineAdImpression(response.getInlineAds());
                    }

                    TournamentsManager.getTournamentsByAreaId(areaId,
                            mStartDate,
                            25,
                            mPageNumber,
                            buyInFilterArray,
                            gameTypeFilterArray,
                            eventTypeFilterArray,
                            venueFavoriteFilter,
                            UpcomingFragment.this);
                }

                @Override
                public void onError(String error) {
                    // no ads, make the other request
                    TournamentsManager.getTournamentsByAreaId(areaId,
                            mStartDate,
                            25,
                            mPageNumber,
                            buyInFilterArray,
                            gameTypeFilterArray,
                            eventTypeFilterArray,
                            venueFavoriteFilter,
                            UpcomingFragment.this);
                }
            });
        }
    }

    /**
     * Registered for both GPS and network updates; each fix it receives restarts the area lookup.
     */
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location)
        {
            // Updates are removed only when both fine and coarse are granted; otherwise they keep
            // running and each new fix reloads the list.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            {
                // Now that we have the initial location, we don't want regular updates
                mLocationManager.removeUpdates(this);
            }

            // Runs whether or not updates were removed, so every delivered fix restarts the list
            // from page 1.
            performOnLocationChanged(location);
        }

        // These remaining callbacks are required by the interface and do nothing.
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras)
        {

        }

        @Override
        public void onProviderEnabled(String provider)
        {

        }

        @Override
        public void onProviderDisabled(String provider)
        {

        }
    };

    /**
     * Logs the screen view at most once, guarded by screenViewTracked, and names it from the
     * singleton's area rather than mArea. For example, short name "ABC" gives "ABC-Tournaments".
     * Nothing is logged when there is no area or short name.
     */
    public void logScreenView() {

        Area a = PokerAtlasSingleton.getInstance().getArea();

        if(!screenViewTracked && a != null && Util.isPresent(a.getShortName())) {
            String className = a.getShortName() + "-" + "Tournaments";
            FirebaseAnalyticsHelper.logScreenView(mActivity, className);
            screenViewTracked = true;
        }
    }
}
