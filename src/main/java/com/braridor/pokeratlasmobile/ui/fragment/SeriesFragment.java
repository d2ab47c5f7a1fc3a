/*
 * Lists all poker series with state and month filters, inline ad cards and location updates for
 * the cards. `onViewCreated` wires the `RecyclerView`, both filter spinners and swipe-to-refresh,
 * then starts the series request. The response picks an area (the chosen one, or one looked up
 * from the saved location) and fetches inline ads for it; `loadData` then fills the adapter and
 * both spinners. A swipe refresh resets the spinners and selections and repeats the request, while
 * `onResume`, at most every five minutes, walks the permission chain and registers location
 * listeners that feed the adapter. The fragment is also the adapter's listener for card taps, ad
 * taps and venue lookups.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.adapter.SeriesCardsAdapter;
import com.braridor.pokeratlasmobile.adapter.SpinnerAdapter;
import com.braridor.pokeratlasmobile.network.AdsManager;
import com.braridor.pokeratlasmobile.network.AreasManager;
import com.braridor.pokeratlasmobile.network.SeriesManager;
import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.Area;
import com.braridor.pokeratlasmobile.objects.InlineAd;
import com.braridor.pokeratlasmobile.objects.Series;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.response.AreasResponse;
import com.braridor.pokeratlasmobile.object.response.InlineAdsResponse;
import com.braridor.pokeratlasmobile.objects.response.SeriesResponse;
import com.braridor.pokeratlasmobile.state.LanguageManager;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.activity.SeriesDetailsActivity;
import com.braridor.pokeratlasmobile.util.AdLauncher;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.util.sort.StateSpinnerItemComparator;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SeriesFragment extends Fragment implements SeriesCardsAdapter.SeriesCardsClickListener {
    /**
     * Minimum time in milliseconds between updates, passed to `requestLocationUpdates`: 10000 ms
     * is ten seconds.
     */
    private static final long LOCATION_REFRESH_TIME = 10000;
    /**
     * Minimum movement in meters before the location manager delivers a new update.
     */
    private static final float LOCATION_REFRESH_DISTANCE = 160;
    /**
     * These request codes let `onRequestPermissionsResult` and `onActivityResult` tell which
     * request a callback answers.
     */
    private static final int REQUEST_PERMISSION_ACCESS_COARSE_LOCATION = 1101;
    private static final int REQUEST_PERMISSION_ACCESS_FINE_LOCATION = 1102;
    private static final int GPS_LOCATION_SETTINGS_REQUEST = 1106;
    // Placeholder result used when the permission request returns no results
    private static final int NO_PERMISSION_RESULT = 11;

    private Context mContext;
    private FragmentActivity mActivity;
    private SwipeRefreshLayout mRefreshLayout;
    private List<Series> mSeriesList = new ArrayList<>();
    private SeriesCardsAdapter mCardsAdapter;
    private LocationManager mLocationManager;
    private PokerAtlasSingleton mPokerAtlasSingleton;
    private SpinnerAdapter<String> mStateAdapter;
    private SpinnerAdapter<Calendar> mMonthAdapter;
    /**
     * Null while the leading all-states item is selected. Otherwise it is the state text passed to
     * the adapter's filter together with `mSeletedMonth`.
     */
    private String mSelectedState;
    /**
     * Null while all months is selected. Otherwise it is the `Calendar` built in
     * `populateMonthFilter` from a series start date.
     */
    private Calendar mSeletedMonth;
    private FirebaseAnalyticsHelper mAnalyticsHelper;
    /**
     * Time in ms of the last location refresh started from `onResume`. Starting at zero makes the
     * first `onResume` always start one.
     */
    private long lastLocationUpdate = 0;
    /**
     * Holds ads after the first non-empty ad response. A swipe refresh does not clear it, so later
     * loads reuse these ads without a new ad request.
     */
    private List<InlineAd> mInlineAds = new ArrayList<>();
    /**
     * Set only when `logScreenView` actually logs, so the screen view is sent at most once per
     * instance.
     */
    private boolean screenViewTracked;

    public static SeriesFragment newInstance() {
        return new SeriesFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_series, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPokerAtlasSingleton = PokerAtlasSingleton.getInstance();
        mAnalyticsHelper = new FirebaseAnalyticsHelper(getActivity());

        // Binding required views
        mRefreshLayout = view.findViewById(R.id.series_swipeRefreshLayout);
        RecyclerView cardsRecyclerView = view.findViewById(R.id.series_recyclerView);
        // The fragment itself is the click listener, so card, ad and venue callbacks arrive at the
        // overrides below.
        mCardsAdapter = new SeriesCardsAdapter(mContext, this);

        // Setup recycler view and adapter
        cardsRecyclerView.setItemAnimator(null);
        cardsRecyclerView.setAdapter(mCardsAdapter);
        cardsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Setup state spinner
        Spinner stateSpinner = view.findViewById(R.id.series_area_filter_spinner);
        mStateAdapter = new SpinnerAdapter<>(mContext, 14, R.color.Grey700);
        // The first item carries a null value, so choosing it sets `mSelectedState` to null.
        mStateAdapter.addItem(getString(R.string.all_states), null);
        stateSpinner.setAdapter(mStateAdapter);
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both spinners re-run the same filter with the current month and state. Each
                // selection therefore combines with the other spinner's choice.
                mSelectedState = mStateAdapter.getItem(position).getObj();

                if (mCardsAdapter != null) {
                    mCardsAdapter.getFilter().filter(mSeletedMonth, mSelectedState);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Setup month spinner
        Spinner monthSpinner = view.findViewById(R.id.series_month_filter_spinner);
        mMonthAdapter = new SpinnerAdapter<>(mContext, 14, R.color.Grey700);
        mMonthAdapter.addItem(getString(R.string.all_months), null);
        monthSpinner.setAdapter(mMonthAdapter);
        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSeletedMonth = mMonthAdapter.getItem(position).getObj();
                mCardsAdapter.getFilter().filter(mSeletedMonth, mSelectedState);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        setupSwipeRefresh();
        // Series are fetched here and on swipe refresh, not in `onResume`, so returning to the
        // fragment does not refetch them.
        makeSeriesRequest();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Update this user's current location
        long curTime = System.currentTimeMillis();
        // 300000 ms is five minutes. A resume four minutes after the last refresh skips it; one
        // six minutes after starts the permission chain again.
        if (curTime - lastLocationUpdate > 300000) {
            lastLocationUpdate = curTime;
            requestLocationPermissions();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the indicator if a request is still running when the fragment pauses.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }

        // Unregister the location listener
        if (mLocationManager != null) {
            // `removeUpdates` is only called when both location permissions are held.
            if (ActivityCompat.checkSelfPermission(mContext, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mLocationManager.removeUpdates(mLocationListener);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Define the outcome of the permissions request
        int result = grantResults.length > 0 ? grantResults[0] : NO_PERMISSION_RESULT;

        // An empty `grantResults` yields `NO_PERMISSION_RESULT`, which equals neither GRANTED nor
        // DENIED, so such a callback changes nothing.
        if (requestCode == REQUEST_PERMISSION_ACCESS_COARSE_LOCATION || requestCode == REQUEST_PERMISSION_ACCESS_FINE_LOCATION) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                // Re-entering the chain asks for the next missing permission. After fine is
                // granted, coarse is checked, and once both are held the location is requested.
                requestLocationPermissions();
            } else if (result == PackageManager.PERMISSION_DENIED) {
                locationPermissionDenied();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GPS_LOCATION_SETTINGS_REQUEST) {
            // Whatever the user did in the settings screen, the GPS check runs again, and the
            // dialog reappears if GPS is still off.
            getCurrentLocation();
        }
    }

    /**
     * GPS Permission removed by user
     */
    private void locationPermissionDenied() {
        // Clears the singleton's use-current-location flag, which `makeSeriesRequest` checks when
        // it picks an area for ads.
        PokerAtlasSingleton.getInstance().setUseCurrentLocation(false);
    }

    /**
     * Request/Check location permissions
     */
    private void requestLocationPermissions() {
        // Fine location is asked for first. Coarse is only asked once fine is granted, through the
        // permission callback calling this method again.
        if (ContextCompat.checkSelfPermission(mContext, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_ACCESS_FINE_LOCATION);
        } else if (ContextCompat.checkSelfPermission(mContext, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{ACCESS_COARSE_LOCATION}, REQUEST_PERMISSION_ACCESS_COARSE_LOCATION);
        } else {
            getCurrentLocation();
        }
    }

    /**
     * Attempts to get user's current/last known location
     */
    private void getCurrentLocation() throws SecurityException {
        if (Util.gpsEnabled(mContext)) {
            mLocationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
            // GPS and network updates go to the same listener, so the adapter takes whichever fix
            // arrives last.
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_REFRESH_TIME, LOCATION_REFRESH_DISTANCE, mLocationListener);
            // The network provider is registered only if the device lists it.
            if (mLocationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, LOCATION_REFRESH_TIME, LOCATION_REFRESH_DISTANCE, mLocationListener);
            }
        } else {
            // With GPS off, no listener is registered. The dialog offers the system location
            // settings, whose result returns to `onActivityResult` with
            // `GPS_LOCATION_SETTINGS_REQUEST`.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

            builder.setPositiveButton(getString(R.string.waitlist_enable_gps), (dialogInterface, i) -> {
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), GPS_LOCATION_SETTINGS_REQUEST);
                dialogInterface.dismiss();
            })
                    .setNegativeButton(getString(R.string.dialog_cancel), (dialog, which) -> dialog.dismiss())
                    .setTitle(getString(R.string.waitlist_gps_disabled)).setMessage(getString(R.string.loader_needs_gps_message));

            builder.create().show();
        }
    }

    /**
     * Sets new location on location callbacks
     */
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            // Updates only the adapter's location, not the singleton location that
            // `makeSeriesRequest` reads.
            mCardsAdapter.setLocation(location);
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Handles and opens the tapped series card, to open the series details
     *
     * @param series mSeries
     */
    @Override
    public void onSeriesCardClick(Series series) {
        // The series is handed over through a static field on `SeriesDetailsActivity`; the
        // `Intent` carries no extras.
        SeriesDetailsActivity.SERIES = series;
        Intent intent = new Intent(mContext, SeriesDetailsActivity.class);
        startActivity(intent);
    }

    /**
     * Handles In-feed Ad clicks
     */
    @Override
    public void onAdClick(String link) {

        AdLauncher.handleAdClick(link, getActivity());
    }

    /**
     * Call to get the Venue from Venue id (called from cards adapter)
     *
     * @param venueId source id
     */
    @Override
    public void onFetchVenue(int venueId, int pos) {
        // The adapter passes the card position so the fetched venue can be written back into that
        // row. A null venue, or a null adapter, leaves the row unchanged.
        VenuesManager.getVenueById(venueId, true, (response, errorMessage) -> {
            Venue venue = response.getVenue();
            if (venue != null && mCardsAdapter != null) {
                mCardsAdapter.updateVenue(venue, pos);
            }
        });
    }

    /**
     * Call to make series request
     */
    private void makeSeriesRequest() {
        // Every successful branch below ends by stopping this indicator, either directly or inside
        // `makeInlineAdsRequest`.
        mRefreshLayout.setRefreshing(true);
        SeriesManager.getAllSeries(new SeriesManager.RequestListener<SeriesResponse>() {
            @Override
            public void onFinished(SeriesResponse response) {

                List<Series> seriesList = response.getSeries();

                // Try the selected area
                if (mPokerAtlasSingleton.getArea() != null && mPokerAtlasSingleton.getArea().getId() != null) {
                    makeInlineAdsRequest(seriesList, mPokerAtlasSingleton.getArea().getId());
                }

                // Try current location's area
                else if (mPokerAtlasSingleton.useCurrentLocation() && mPokerAtlasSingleton.getLocation() != null) {
                    Location location = mPokerAtlasSingleton.getLocation();
                    // The first area returned for the saved coordinates is used for ads. An empty
                    // result, or an area without an id, still shows the series but makes no ad
                    // request.
                    AreasManager.getAreaFromLocation(location.getLatitude(), location.getLongitude(), new AreasManager.RequestListener<AreasResponse>() {
                        @Override
                        public void onFinished(AreasResponse response) {
                            if (Util.isPresent(response.getAreas()) && response.getAreas().get(0).getId() != null) {
                                Area area = response.getAreas().get(0);
                                makeInlineAdsRequest(seriesList, area.getId());
                            }
                            // No state/province found, still show series
                            else {
                                if (mRefreshLayout.isRefreshing()) {
                                    mRefreshLayout.setRefreshing(false);
                                }
                                loadData(seriesList);
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            if (mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                            loadData(seriesList);
                        }
                    });
                }
                // Try loading data without inline ads
                else {
                    if (mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(false);
                    }
                    loadData(seriesList);
                }
            }

            @Override
            public void onError(String errorMessage) {
                // On failure only the indicator stops. The adapter keeps the cards it already
                // showed.
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Sets up swipe to refresh layout
     */
    private void setupSwipeRefresh() {
        mRefreshLayout.setOnRefreshListener(() -> {
            // Both spinners are emptied and given back their leading null-valued item before
            // reloading. This lets `loadData` append fresh states and months without old ones
            // remaining.
            mStateAdapter.clear();
            mMonthAdapter.clear();
            mMonthAdapter.addItem(getString(R.string.all_months), null);
            mStateAdapter.addItem(getString(R.string.all_states), null);
            mMonthAdapter.notifyDataSetChanged();
            mStateAdapter.notifyDataSetChanged();
            mSeriesList.clear();
            // Selections are reset to match the spinners' leading items, which now hold null.
            mSelectedState = null;
            mSeletedMonth = null;
            makeSeriesRequest();
        });

        mRefreshLayout.setColorSchemeResources(R.color.Green600);
    }

    /**
     * Load Inline Ads request
     *
     * @param seriesList list of series
     * @param id         area id
     */
    private void makeInlineAdsRequest(List<Series> seriesList, int id) {
        // Check for cached ads
        if (Util.isPresent(mInlineAds)) {
            loadData(seriesList);

            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
        } else {
            // Ads are stored only when the response has some, so an empty ad result leads to a new
            // ad request on the next load.
            AdsManager.getInlineAds(id, "poker_rooms", new AdsManager.RequestListener<InlineAdsResponse>() {
                @Override
                public void onFinished(InlineAdsResponse response) {
                    if (Util.isPresent(response.getInlineAds())) {
                        mInlineAds = response.getInlineAds();
                        // Impressions are logged only for freshly fetched ads, not when stored ads
                        // are reused.
                        logInlineAdImpression(response.getInlineAds());
                    }
                    // Series load whether or not any ads came back.
                    loadData(seriesList);

                    if (mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    loadData(seriesList);

                    if (mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    /**
     * Loads the series into the adapter and fills the filters
     */
    private void loadData(List<Series> seriesList) {
        // A null or empty list shows the adapter's no-results state and leaves the spinners with
        // only their leading items.
        if (Util.isPresent(seriesList)) {

            // Update list and update adapter
            mCardsAdapter.addSeriesAndAds(seriesList, mInlineAds);
            // Stored before the populate calls because both of them iterate `mSeriesList`.
            mSeriesList = seriesList;

            // Initialize the Filter
            populateAreaFilter();
            populateMonthFilter();
        } else {
            mCardsAdapter.setNoResults();
        }
    }

    /**
     * Populate the area filter spinner
     */
    private void populateAreaFilter() {

        // Add the areas from series objects
        for (Series series : mSeriesList) {
            String cityAndState = series.getCityState();
            if (Util.isPresent(cityAndState)) {
                // Only a value with exactly one comma is used. "Reno, NV" splits into two pieces
                // and adds "NV" as both label and filter value, while a value with no comma or two
                // commas adds nothing.
                String[] pieces = cityAndState.split(",");
                if (pieces.length == 2) {
                    String state = pieces[1].trim();
                    mStateAdapter.addItem(state, state);
                }
            }
        }

        // Sort the Area list
        mStateAdapter.getItems().sort(new StateSpinnerItemComparator<>());
    }

    /**
     * Populate the month filter spinner
     */
    private void populateMonthFilter() {
        // Collect the distinct months, each set to its first day
        List<Calendar> dateArray = new ArrayList<>();
        for (Series series : mSeriesList) {

            // Create a Calendar with values from series start date
            Date seriesDate = DateUtil.fromISO8601Date(series.getStartDate());
            if (seriesDate != null) {
                // `Calendar.getInstance` uses the device's default time zone, so the start date is
                // placed in a month by local time.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(seriesDate);

                // Set day to 1st
                int calDay = 1;
                calendar.set(Calendar.DAY_OF_MONTH, calDay);

                // `contains` compares with `Calendar.equals`, so a `Calendar` is skipped only when
                // it equals an entry already in the list.
                if (!dateArray.contains(calendar)) {
                    dateArray.add(calendar);
                }
            }
        }

        // Create a date format, then format each of the dates as month year for a filter item
        SimpleDateFormat format = new SimpleDateFormat("MMMM ''yy", LanguageManager.INSTANCE.getCurrentLocale());
        // Items are added in the order their calendars were first collected. The pattern gives the
        // full month name, an apostrophe and a two-digit year in the current app locale.
        for (Calendar calendar : dateArray) {
            String monthYear = format.format(calendar.getTime());
            mMonthAdapter.addItem(monthYear, calendar);
        }
    }

    /**
     * Get the series list
     *
     * @return list
     */
    public List<Series> getSeriesList() {
        List<Series> seriesList = new ArrayList<>();
        // The filtered list holds both series and ad entries. Only the `Series` objects are kept,
        // in display order.
        for (Object object : mCardsAdapter.getFilteredList()) {
            if (object instanceof Series) {
                seriesList.add((Series) object);
            }
        }
        return seriesList;
    }

    /**
     * Log inline Ad impressions
     *
     * @param inlineAdsList list
     */
    private void logInlineAdImpression(List<InlineAd> inlineAdsList) {
        for (InlineAd ad : inlineAdsList) {
            // Ads without a link are skipped. Nothing is logged if `mAnalyticsHelper` is still
            // null.
            if (ad != null && Util.isPresent(ad.getLink())) {
                if(mAnalyticsHelper != null) {
                    mAnalyticsHelper.logAdImpression(ad.getLink());
                }
            }
        }
    }

    /**
     * Log Screen View for Analytics
     */
    public void logScreenView() {
        Area area = PokerAtlasSingleton.getInstance().getArea();
        // The flag is set only after a log is sent. A call made while no area with a short name is
        // chosen does nothing, and a later call can still log.
        if (!screenViewTracked && area != null && Util.isPresent(area.getShortName())) {
            String adScreenName = area.getShortName() + "-Series";
            FirebaseAnalyticsHelper.logScreenView(mActivity, adScreenName);
            screenViewTracked = true;
        }
    }
}
