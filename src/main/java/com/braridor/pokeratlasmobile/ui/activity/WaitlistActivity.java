/*
 * Runs the screen where a user joins, updates, cancels or confirms arrival on a venue's cash-game
 * wait list. The venue comes in the intent as JSON. With a transaction id the user counts as
 * registered and games load at once. Otherwise the location permission chain runs and the first
 * fix is checked against the venue's registration radius, which admins skip; only then are games
 * loaded and Register enabled. Register either updates an existing registration while
 * WaitlistService runs or, once the overlay permission is held, registers the checked games and
 * starts that service; event-bus messages reset or close the screen.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.adapter.WaitListCashGameAdapter;
import com.braridor.pokeratlasmobile.adapter.WaitingListAdapter;
import com.braridor.pokeratlasmobile.bus.PABus;
import com.braridor.pokeratlasmobile.network.CashGamesManager;
import com.braridor.pokeratlasmobile.network.UserManager;
import com.braridor.pokeratlasmobile.network.WaitlistManager;
import com.braridor.pokeratlasmobile.objects.LiveCashGame;
import com.braridor.pokeratlasmobile.objects.User;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.WaitlistRegistrationObject;
import com.braridor.pokeratlasmobile.objects.enums.GAConstants;
import com.braridor.pokeratlasmobile.objects.enums.PushwooshEvents;
import com.braridor.pokeratlasmobile.object.response.LiveCashGamesResponse;
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse;
import com.braridor.pokeratlasmobile.objects.response.WaitlistCancelResponse;
import com.braridor.pokeratlasmobile.objects.response.WaitlistRegisterResponse;
import com.braridor.pokeratlasmobile.objects.response.WaitlistGamesResponse;
import com.braridor.pokeratlasmobile.service.WaitlistService;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;
import com.pushwoosh.Pushwoosh;
import com.pushwoosh.inapp.InAppManager;
import com.pushwoosh.tags.TagsBundle;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the game adapter's listener for waiting-list taps and as the callback for live cash
 * game requests, so onFinished and onError at class level only receive game lists; registration,
 * cancel and arrival calls each use their own anonymous listeners.
 */
public class WaitlistActivity extends AppCompatActivity implements WaitListCashGameAdapter.WaitListCashGamesListener,
        CashGamesManager.RequestListener<LiveCashGamesResponse> {
    /**
     * Intent extra keys: the venue is a Gson JSON string, the game ids a string ArrayList and the
     * transaction id a string; onCreate reads each of them once.
     */
    public static final String ARG_VENUE = "venue";
    public static final String ARG_GAME_IDS = "gameIds";
    public static final String ARG_TRANSACTION_ID = "transactionId";
    /**
     * Two minutes in milliseconds, the delay between periodic game-list refreshes.
     */
    private static final long REFRESH_INTERVAL = 120 * 1000;
    /**
     * Minimum distance in meters and minimum time in milliseconds between location updates, passed
     * to requestLocationUpdates with the same values for both providers.
     */
    private static final float LOCATION_REFRESH_DISTANCE = 8000;
    private static final long LOCATION_REFRESH_TIME = 5000;

    /**
     * Game ids the user is registered for. It starts empty and is replaced by the intent extra, by
     * register and update responses, and by the adapter's registered ids after expiry; its size is
     * the game count shown in the confirmation dialogs.
     */
    private ArrayList<String> mGameIds = new ArrayList<>();
    /**
     * mTransactionId stays null unless the intent or a successful registration supplies it. Its
     * presence decides whether Cancel calls the server, whether update can send and whether
     * Arrived re-enables after a denied permission. mAlias starts empty and is filled from the
     * registration response for the update dialog.
     */
    private String mTransactionId, mAlias = "";

    private FirebaseAnalyticsHelper mAnalyticsHelper;
    private LocationManager mLocationManager;
    private WaitListCashGameAdapter mAdapter;
    private Location mLocation;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Register also works as a gate: while it is disabled, the periodic, resume and swipe
     * refreshes skip the game request. It stays disabled until location is verified or a
     * registration exists.
     */
    AppCompatButton mRegisterButton, mCancelButton, mArrivedButton;
    private ProgressBar mProgressBar;
    private RobotoTextView mVenueTextView;
    private RecyclerView mRecyclerView;

    Venue mVenue;
    /**
     * locationFound starts true and is set false only on onCreate's no-transaction path, so only
     * the first fix after that runs the radius check. locationForArrival is raised by the Arrived
     * button and consumed by the next fix. firstLoad makes the first onResume skip its refresh,
     * because onCreate or the location flow already schedules one where needed.
     */
    private boolean locationFound = true, locationForArrival = false, firstLoad = true;

    /**
     * Created while the activity is built, so refreshRunnable runs on the main thread where it may
     * touch views.
     */
    final Handler refreshHandler = new Handler();

    /**
     * Self-rescheduling refresh. Each run fetches games only while Register is enabled, then posts
     * itself again REFRESH_INTERVAL later. onPause removes it and onResume reposts it, so it ticks
     * only while the screen is in the foreground.
     */
    final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (mRegisterButton.isEnabled()) {
                makeLiveCashGamesRequest();
            }
            refreshHandler.postDelayed(this, REFRESH_INTERVAL);
        }
    };

    @Override
    protected void onDestroy() {
        // Unregisters from the event bus and stops location updates; the location manager stays
        // null if getCurrentLocation never got that far, hence the check.
        PokerAtlasSingleton.unregisterForEvents(this);
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wait_list);

        try {
            // Registers the @Subscribe methods at the end of the class with the bus; a failure is
            // only printed, so the screen still opens.
            PokerAtlasSingleton.getEventBus().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing extra leaves mVenue null, which the check further down turns into a toast and
        // back navigation.
        String jsonVenue = getIntent().getStringExtra(ARG_VENUE);
        if (Util.isPresent(jsonVenue)) {
            mVenue = new Gson().fromJson(jsonVenue, Venue.class);
        }

        // An absent or empty list keeps the initial empty list, so the adapter gets a non-null
        // list here.
        ArrayList<String> gameIds = getIntent().getStringArrayListExtra(ARG_GAME_IDS);
        if (Util.isPresent(gameIds)) {
            mGameIds = gameIds;
        }

        // Present only when opened for an existing registration; it selects the branch at the end
        // of onCreate.
        mTransactionId = getIntent().getStringExtra(ARG_TRANSACTION_ID);

        if (getIntent() != null && getIntent().getExtras() != null) {
            getIntent().getExtras().clear();
        }

        mAnalyticsHelper = new FirebaseAnalyticsHelper(this);

        mVenueTextView = findViewById(R.id.wait_list_toolbar_venue_name_text);
        mProgressBar = findViewById(R.id.wait_list_progressBar);
        mRecyclerView = findViewById(R.id.wait_list_recyclerView);
        mRegisterButton = findViewById(R.id.wait_list_register_button);
        mCancelButton = findViewById(R.id.wait_list_cancel_button);
        mArrivedButton = findViewById(R.id.wait_list_arrived_button);
        mRefreshLayout = findViewById(R.id.waitlist_swipeRefreshLayout);
        // Disabled until the transaction branch below or the location flow enables it.
        mRegisterButton.setEnabled(false);

        // Order matters: setupToolbar and setupRecyclerView use the venue and game ids parsed
        // above, and setupButtons labels Register from the service state.
        setupToolbar();
        setupRecyclerView();
        setupButtons();
        setupSwipeRefresh();
        logScreenView();

        // With a transaction id the user is already registered, so the location check is skipped:
        // games load now, Arrived becomes visible and the periodic refresh starts. Without one,
        // locationFound is cleared so the next fix runs the radius check, and the progress bar
        // stays until then.
        if (mVenue == null || mVenue.getId() == null) {
            Toast.makeText(this, "Unable to get registration", Toast.LENGTH_SHORT).show();
            onBackPressed();
        } else {
            if (Util.isPresent(mTransactionId)) {
                makeLiveCashGamesRequest();
                mRegisterButton.setEnabled(true);
                mArrivedButton.setVisibility(View.VISIBLE);
                refreshHandler.postDelayed(refreshRunnable, REFRESH_INTERVAL);
            } else {
                locationFound = false;
                mProgressBar.setVisibility(View.VISIBLE);
                requestLocationPermissions();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes fetch once if Register is enabled and restart the timer that onPause
        // removed.
        if (!firstLoad) {
            if (mRegisterButton.isEnabled()) {
                makeLiveCashGamesRequest();
            }
            refreshHandler.postDelayed(refreshRunnable, REFRESH_INTERVAL);
        }
        firstLoad = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the swipe spinner and the periodic refresh while the screen is hidden.
        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.setRefreshing(false);
        try {
            refreshHandler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow acts like back.
        onBackPressed();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request codes 1101 and 1102 come from requestLocationPermissions. A grant calls it
        // again, so the next missing permission is asked for or, with both held, location starts.
        // Only the first result is read because each request asks for a single permission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Neither granted nor denied when no result is returned
        int floorGrantResult = 11;

        // If no results come back, the placeholder value matches neither branch below and nothing
        // further happens.
        if (grantResults.length > 0) {
            floorGrantResult = grantResults[0];
        }

        if (requestCode == 1101 || requestCode == 1102) {
            if (floorGrantResult == PackageManager.PERMISSION_GRANTED) {
                requestLocationPermissions();
            } else if (floorGrantResult == PackageManager.PERMISSION_DENIED) {
                locationPermissionDenied();
            }
        }
    }

    private void setupSwipeRefresh() {
        // Pulling refreshes only while Register is enabled; otherwise the indicator is stopped at
        // once, since no request would end it. A started request clears it in onFinished or
        // onError.
        mRefreshLayout.setOnRefreshListener(() -> {
            if (mRegisterButton.isEnabled()) {
                makeLiveCashGamesRequest();
            } else {
                mRefreshLayout.setRefreshing(false);
            }
        });
        mRefreshLayout.setColorSchemeResources(R.color.Green600);
    }

    private void locationPermissionDenied() {
        // The dialog can only be closed by its button, which turns off current-location use in the
        // singleton and hides the progress bar.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton(getString(R.string.dialog_close), (dialog, which) -> {
                    PokerAtlasSingleton.getInstance().setUseCurrentLocation(false);
                    mProgressBar.setVisibility(View.GONE);
        })
                .setTitle(getString(R.string.title_attention))
                .setMessage(getString(R.string.cant_waitlist_without_location_access))
                .setCancelable(false);

        builder.create().show();
        // With a registration present, Arrived is re-enabled because its click disabled it before
        // asking for permissions.
        if (Util.isPresent(mTransactionId)) {
            mArrivedButton.setEnabled(true);
        }
    }

    private void requestLocationPermissions() {
        // Checks fine location first, then coarse, and asks for whichever is missing with its own
        // request code. The result callback re-enters here, so a full grant can take two rounds
        // before getCurrentLocation runs.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1102);
        } else if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1101);
        } else {
            getCurrentLocation();
        }
    }

    @SuppressLint("MissingPermission")
    private void getCurrentLocation() throws SecurityException {
        if (Util.gpsEnabled(this)) {
            mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (mLocationManager != null) {
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_REFRESH_TIME, LOCATION_REFRESH_DISTANCE, mLocationListener);
                List<String> providers = mLocationManager.getAllProviders();
                if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                    mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, LOCATION_REFRESH_TIME, LOCATION_REFRESH_DISTANCE, mLocationListener);
                }
            } else {
                // Without a location manager no location can be verified, so the screen closes.
                Toast.makeText(this, "Unable to get your location.", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setPositiveButton("ENABLE GPS", (dialog, which) -> {
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1106);
                        dialog.dismiss();
            })
                    .setNegativeButton(getString(R.string.dialog_cancel), (dialog, which) -> dialog.dismiss())
                    .setTitle("GPS disabled")
                    .setMessage("GPS needs to be enabled for Wait List Registration to work properly. Would you like to enable it?");
            builder.create().show();
        }
    }

    /**
     * Every fix is stored in the singleton. The two blocks below run only when a first-fix check
     * or an arrival check is pending; other fixes only update the singleton.
     */
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            PokerAtlasSingleton.getInstance().setLocation(location);

            // First fix after onCreate's no-transaction path: mark it found so later fixes skip
            // this block, keep the location, and stop updates when both permissions are held.
            if (!locationFound) {
                WaitlistActivity.this.locationFound = true;
                WaitlistActivity.this.mLocation = location;

                if (ActivityCompat.checkSelfPermission(WaitlistActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(WaitlistActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    WaitlistActivity.this.mLocationManager.removeUpdates(this);
                }

                // Users with an admin role code above zero skip the radius check. Other users, a
                // null user and a failed user lookup all go through validateDistance. A venue
                // without coordinates closes the screen.
                final LatLng venueLatLng = WaitlistActivity.this.mVenue.getCoordinates();
                if (venueLatLng != null) {
                    // Check if the current user is admin
                    UserManager.showUser(new UserManager.RequestListener<ShowUserResponse>() {
                        @Override
                        public void onFinished(ShowUserResponse response) {
                            User user = response.getUser();
                            if (user != null && user.getAdminRoleCd() != null && user.getAdminRoleCd() > 0) {
                                makeLiveCashGamesRequest();
                                mRegisterButton.setEnabled(true);
                                refreshHandler.postDelayed(refreshRunnable, REFRESH_INTERVAL);
                            } else {
                                validateDistance(venueLatLng, location);
                            }
                        }

                        @Override
                        public void onError(String title, String description) {
                            validateDistance(venueLatLng, location);
                        }
                    });
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(WaitlistActivity.this, "Could not find your location", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            // Arrival check raised by the Arrived button. One fix is consumed and stored in
            // mLocation for checkIfonSite. Then either the arrival is sent, or the user is told
            // they are not there yet and Arrived is re-enabled; the progress bar is hidden either
            // way.
            if (locationForArrival) {
                locationForArrival = false;
                mLocation = location;

                if (ActivityCompat.checkSelfPermission(WaitlistActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(WaitlistActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    mLocationManager.removeUpdates(this);
                }

                if (checkIfonSite()) {
                    notifyArrived();
                } else {
                    // The isFinishing check keeps the dialog from being shown on a closing
                    // activity.
                    if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(WaitlistActivity.this);
                        builder.setPositiveButton(getString(R.string.dialog_close), (dialog, which) -> dialog.dismiss())
                                .setTitle("On the Bubble")
                                .setMessage("You're not quite there yet. Please try again once you get to the poker room.");
                        builder.create().show();
                    }
                    mArrivedButton.setEnabled(true);
                }
                mProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * Compares Util.distanceFromGeo from the fix to the venue, with unit 'M', which the dialog
     * text calls miles, against the venue's registration radius, or 25 when none is set. With no
     * radius, 30 > 25, so a non-cancelable dialog explains the limit and OK finishes the screen;
     * 10 loads games, enables Register and starts the periodic refresh.
     */
    void validateDistance(LatLng venueLatLng, Location location) {
        // Check distance from venue to current location
        double distance = Util.distanceFromGeo(venueLatLng.latitude, venueLatLng.longitude, location.getLatitude(), location.getLongitude(), 'M');
        double maxDistance = 25;
        if (WaitlistActivity.this.mVenue.getWaitlistRegistrationRadius() != null) {
            maxDistance = WaitlistActivity.this.mVenue.getWaitlistRegistrationRadius();
        }

        if (distance <= maxDistance)  {
            // Within the registration radius, continue
            makeLiveCashGamesRequest();
            mRegisterButton.setEnabled(true);
            refreshHandler.postDelayed(refreshRunnable, REFRESH_INTERVAL);
        } else {
            mProgressBar.setVisibility(View.GONE);
            if (!isFinishing()) {
                String message = "You must be within " + maxDistance + " miles from " + mVenue.getName() +
                        " to add your name to their wait list. Please try again when you're closer, or " +
                        "check to make sure your phone’s GPS settings are accurate.";
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setPositiveButton(getString(R.string.dialog_ok), (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                        .setCancelable(false)
                        .setTitle("On the bubble")
                        .setMessage(message);
                builder.create().show();
            }
        }
    }

    private void setupToolbar() {
        // Shows the venue short name in the toolbar's own text view with the default title hidden;
        // a null venue gives a toast and finishes, before onCreate's own venue check runs.
        Toolbar toolbar = findViewById(R.id.wait_list_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        if (mVenue != null) {
            mVenueTextView.setText(mVenue.getShortName());
        } else {
            Toast.makeText(this, "Could not load Poker Room.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void setupRecyclerView() {
        // The adapter receives the registered game ids and the venue, and calls this activity back
        // through WaitListCashGamesListener.
        mAdapter = new WaitListCashGameAdapter(this, mGameIds, mVenue, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Sends a wait-list analytics event keyed by venue name; skipped when the venue or its name is
     * missing.
     */
    void logOwlEvent(Venue venue, String action) {
        if (venue != null && Util.isPresent(venue.getName())) {
            mAnalyticsHelper.logOwl(venue.getName(), action);
        }
    }

    private void setupButtons() {
        // Labels Register from the service state before its click handler is attached.
        updateButtons();

        // A running WaitlistService is taken to mean an active registration, so the click updates
        // its games. Otherwise the overlay permission, which the registration timer needs
        // according to the dialog text, is checked before registering.
        mRegisterButton.setOnClickListener(view -> {
            if (Util.isServiceRunning(WaitlistService.class, WaitlistActivity.this)) {
                update();
            } else {
                requestSystemAlertWindowPermissions();
            }
        });

        // Without a transaction id there is nothing to cancel on the server, so the screen just
        // closes. Otherwise confirmation calls WaitlistManager.cancel with Cancel disabled
        // meanwhile; success and error both log the cancel and clear the stored registration, and
        // only success shows the dialog whose OK closes the screen.
        mCancelButton.setOnClickListener(view -> {
            if (!Util.isPresent(mTransactionId)) {
                finish();
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setPositiveButton(getString(R.string.dialog_cancel_reg), (dialog, which) -> {
                final ProgressDialog progressDialog = new ProgressDialog(WaitlistActivity.this, R.style.AlertDialogTheme);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Cancelling Registration...");
                progressDialog.show();

                mCancelButton.setEnabled(false);
                WaitlistManager.cancel(mTransactionId, new WaitlistManager.RequestListener<WaitlistCancelResponse>() {
                    @Override
                    public void onFinished(WaitlistCancelResponse response) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (!isFinishing()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(WaitlistActivity.this);
                            builder.setPositiveButton(getString(R.string.dialog_ok), (dialog, which) -> {
                                        dialog.dismiss();
                                        finish();
                            })
                                    .setCancelable(false)
                                    .setTitle("You're off the list")
                                    .setMessage("As you requested, your name has been removed from the wait list at " +
                                            mVenue.getName() + ". Please know that if you add and " +
                                            "cancel yourself too many times, you may lose your online " +
                                            "wait list registration privileges.");
                            builder.create().show();
                        }
                        logOwlEvent(mVenue, GAConstants.Action.CANCELLED);
                        PokerAtlasSingleton.clearWaitlist(new PABus.WaitlistRegistrationExpired());
                        mCancelButton.setEnabled(true);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        logOwlEvent(mVenue, GAConstants.Action.CANCELLED);
                        PokerAtlasSingleton.clearWaitlist(new PABus.WaitlistRegistrationExpired());
                        mCancelButton.setEnabled(true);
                    }
                });
            })
                    .setNegativeButton("DISMISS", (dialog, which) -> dialog.dismiss())
                    .setTitle("Cancel registration")
                    .setMessage("Are you sure you want to cancel your registration?");
            builder.create().show();
        });

        // Arrival is validated by a fresh fix: locationForArrival marks the next onLocationChanged
        // as an arrival check, and the button stays disabled until that check or the server call
        // ends.
        mArrivedButton.setOnClickListener(view -> {
            // Check the user's location before notifying the poker room of arrival
            locationForArrival = true;
            mArrivedButton.setEnabled(false);
            mProgressBar.setVisibility(View.VISIBLE);
            requestLocationPermissions();
        });
    }

    /**
     * On OK, posts an in-app event with the venue id (-1 if unknown) and the Pushwoosh user id
     * (empty if none), then closes the screen; the dialog can only be left through OK.
     */
    private void showArrivedDialog() {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(WaitlistActivity.this);
        builder.setPositiveButton(getString(R.string.dialog_ok), (dialog, which) -> {
                    dialog.dismiss();

                    TagsBundle.Builder builder1  = new TagsBundle.Builder();
                    builder1.putInt("device_type", 3);
                    int venueId = -1;
                    if (mVenue != null && mVenue.getId() != null) {
                        venueId = mVenue.getId();
                    }
                    String userName =(Util.isPresent(Pushwoosh.getInstance().getUserId())) ? Pushwoosh.getInstance().getUserId() : "";
                    TagsBundle pushwooshEventAttrs = builder1.putInt("venue_id",venueId)
                            .putString("user_name",userName)
                            .build();
                    InAppManager.getInstance().postEvent(PushwooshEvents.OWL_ARRIVED.getName(), pushwooshEventAttrs);

                    finish();
        })
                .setCancelable(false)
                .setTitle("Arrived")
                .setMessage("You have notified the poker room that you are " +
                        "ready to play, and your name will be called when a seat is " +
                        "available. Thanks again for using PokerAtlas!");


        builder.create().show();
    }

    /**
     * Uses the venue in the stored registration object, not mVenue, and returns false if the
     * location, the object or its venue coordinates are missing. The distance is taken with unit
     * 'K' and multiplied by 1000 before it is compared with the fence radius: 0.15 becomes 150, on
     * site for a radius of 200 but not for 100.
     */
    private boolean checkIfonSite() {
        // Validate that the user is within the venue's fence radius
        boolean onSite = false;
        WaitlistRegistrationObject obj = PokerAtlasSingleton.getInstance().getWaitlistRegistrationObject();
        if (mLocation != null && obj != null && obj.getVenue() != null && obj.getVenue().getLatitude() != null && obj.getVenue().getLongitude() != null) {
            Venue venue = obj.getVenue();
            double distance = Util.distanceFromGeo(venue.getLatitude(), venue.getLongitude(),
                    this.mLocation.getLatitude(), this.mLocation.getLongitude(), 'K');
            if (distance * 1000 <= venue.getWaitlistFenceRadius()) {
                onSite = true;
            }
        }
        return onSite;
    }

    /**
     * Sends the arrival for mTransactionId behind a progress dialog. Success logs the arrival and
     * then clears the stored registration, in that order because the venue for the log is read
     * from that object, and shows the arrival dialog. Failure shows the server message and
     * re-enables Arrived for another try.
     */
    private void notifyArrived() {
        if (isFinishing()) {
            return;
        }
        final ProgressDialog progressDialog = new ProgressDialog(this, R.style.AlertDialogTheme);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Arriving...");
        progressDialog.show();
        WaitlistManager.arrived(mTransactionId, new WaitlistManager.RequestListener<Object>() {
            @Override
            public void onFinished(Object result) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                WaitlistRegistrationObject obj = PokerAtlasSingleton.getInstance().getWaitlistRegistrationObject();
                if (obj != null) {
                    logOwlEvent(obj.getVenue(), GAConstants.Action.ARRIVED);
                }
                PokerAtlasSingleton.clearWaitlist(new PABus.WaitlistRegistrationExpired());
                showArrivedDialog();
                mArrivedButton.setEnabled(true);
            }

            @Override
            public void onError(String errorMessage) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                mArrivedButton.setEnabled(true);
            }
        });
    }

    /**
     * The label follows whether WaitlistService is running, the same test the Register click uses
     * to choose between update and register.
     */
    private void updateButtons() {
        if (Util.isServiceRunning(WaitlistService.class, this)) {
            mRegisterButton.setText(getString(R.string.wait_list_update));
        } else {
            mRegisterButton.setText(getString(R.string.wait_list_join));
        }
    }

    /**
     * Needs mVenue to be non-null. The progress bar shown here is hidden again by onFinished or
     * onError.
     */
    void makeLiveCashGamesRequest() {
        CashGamesManager.getLiveCashGamesByVenue(mVenue.getId(), this);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the current user before building the waiting-list dialog; a failed lookup still opens
     * the dialog, with a null user.
     */
    @Override
    public void onWaitingListClick(final LiveCashGame liveCashGame) {
        // Get user to pass into adapter
        UserManager.showUser(new UserManager.RequestListener<ShowUserResponse>() {
            @Override
            public void onFinished(ShowUserResponse response) {
                showWaitingListDialog(response.getUser(), liveCashGame);
            }

            @Override
            public void onError(String title, String description) {
                showWaitingListDialog(null, liveCashGame);
            }
        });
    }

    @Override
    public void onFooterClick() {
    }

    /**
     * Clears both loading indicators. An empty or missing game list leaves the adapter's previous
     * games in place.
     */
    @Override
    public void onFinished(LiveCashGamesResponse response) {
        mProgressBar.setVisibility(View.GONE);
        mRefreshLayout.setRefreshing(false);
        if (Util.isPresent(response.getLiveCashGames())) {
            mAdapter.setLiveCashGames(response.getLiveCashGames());
        }
    }

    /**
     * Only stops the indicators; the current list stays and the next refresh tries again.
     */
    @Override
    public void onError(String errorMessage) {
        mProgressBar.setVisibility(View.GONE);
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * Code 1105 is the return from the overlay settings opened by
     * requestSystemAlertWindowPermissions, and registration goes ahead only if the permission is
     * now held. Code 1106 is the return from location settings and restarts the permission chain,
     * which checks GPS again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1105) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "You must allow PokerAtlas to draw over other apps to " +
                        "view your registration timer.", Toast.LENGTH_LONG).show();
            } else {
                register();
            }
        } else if (requestCode == 1106) {
            requestLocationPermissions();
        }
    }

    /**
     * If the overlay permission is already held, registers at once, and the second check then
     * fails so no dialog appears. Otherwise a non-cancelable dialog sends the user to this app's
     * overlay settings, and onActivityResult continues from there.
     */
    private void requestSystemAlertWindowPermissions() {
        if (Settings.canDrawOverlays(this)) {
            register();
        }
        if (!Settings.canDrawOverlays(this)) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setPositiveButton(getString(R.string.dialog_ok), (dialog, which) -> {
                        dialog.dismiss();
                        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + getPackageName())),
                                1105);
            })
                    .setCancelable(false)
                    .setTitle("Draw/Display Over Other Apps")
                    .setMessage("To view your registration timer, you must turn on 'Draw/display over other " +
                            "apps' for PokerAtlas.");
            builder.create().show();
        }
    }

    /**
     * Shows nothing when the game has no waitlist names. The list adapter gets the game's waitlist
     * players, the venue and the user, which is null when the user lookup failed.
     */
    void showWaitingListDialog(final User user, LiveCashGame liveCashGame) {
        // validate if dialog should be shown
        if (isFinishing()) {
            return;
        }

        if (Util.isPresent(liveCashGame.getWaitlistNames())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final View contentView = View.inflate(this, R.layout.waiting_list_dialog, null);
            builder.setView(contentView);

            final AlertDialog dialog = builder.create();

            ImageView closeImage = contentView.findViewById(R.id.waiting_list_close_image);
            RobotoTextView gameTextView = contentView.findViewById(R.id.waiting_list_game_text);
            RobotoTextView venueTextView = contentView.findViewById(R.id.waiting_list_venue_text);
            RecyclerView recyclerView = contentView.findViewById(R.id.waiting_list_recyclerView);

            gameTextView.setText(liveCashGame.getGameName());
            venueTextView.setText(mVenue.getName());

            closeImage.setOnClickListener(view -> dialog.dismiss());

            WaitingListAdapter adapter = new WaitingListAdapter(this, liveCashGame.getWaitListPlayers(), mVenue, user);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);

            dialog.show();
            if (mVenue != null) {
                FirebaseAnalyticsHelper.logScreenView(this, mVenue.getShortName() + "-WaitList-Names");
            }
        }
    }

    /**
     * Registers only the games checked in the adapter; with none checked, a toast appears and no
     * request is sent.
     */
    private void register() {
        ArrayList<String> gameIds = mAdapter.getCheckedGameIds();
        if (!Util.isPresent(gameIds)) {
            Toast.makeText(this, "Please select at least one game", Toast.LENGTH_LONG).show();
        } else {
            continueRegister(gameIds);
        }
    }

    /**
     * Builds the request body with venue_id, the game ids as a JSON array, and push_sms set from
     * whether app notifications are enabled. Register stays disabled until either callback
     * re-enables it and relabels it from the service state.
     */
    private void continueRegister(List<String> gameIds) {
        try {
            JSONObject json = new JSONObject();

            JSONArray array = new JSONArray();
            for (String gameId : gameIds) {
                array.put(gameId);
            }

            json.put("venue_id", mVenue.getId());
            json.put("game_id_local", array);
            json.put("push_sms", NotificationManagerCompat.from(this).areNotificationsEnabled());

            mProgressBar.setVisibility(View.VISIBLE);
            mRegisterButton.setEnabled(false);

            WaitlistManager.register(json, new WaitlistManager.RequestListener<WaitlistRegisterResponse>() {
                @Override
                public void onFinished(WaitlistRegisterResponse response) {
                    mProgressBar.setVisibility(View.GONE);
                    // A response without a transaction id counts as a failure. On success the
                    // transaction id, game ids and alias replace the local ones before any dialog
                    // reads them.
                    if (response != null && Util.isPresent(response.getTransactionId())) {
                        mTransactionId = response.getTransactionId();
                        mGameIds = response.getGameIds();
                        mAlias = response.getAliasUsed();
                        logOwlEvent(mVenue, GAConstants.Action.REGISTERED);

                        // A venue allowing zero minutes treats registration as instant arrival:
                        // only the short dialog is shown, and no service is started or
                        // registration object stored. In every other case a running service is
                        // stopped first, so the new one starts after the fresh registration object
                        // is set.
                        if (mVenue != null && mVenue.getWaitlistMinutesAllowed() != null &&
                                mVenue.getWaitlistMinutesAllowed() == 0) {
                            showAliasDialogInstantArrival(response.getAliasUsed());
                        } else {
                            if (Util.isServiceRunning(WaitlistService.class, WaitlistActivity.this)) {
                                stopService(new Intent(WaitlistActivity.this, WaitlistService.class));
                            }

                            Venue venue = mVenue;
                            WaitlistRegistrationObject obj = new WaitlistRegistrationObject(venue, response);
                            PokerAtlasSingleton.getInstance().setWaitlistRegistrationObject(obj);

                            Intent notificationServiceIntent = new Intent(WaitlistActivity.this, WaitlistService.class);
                            startService(notificationServiceIntent);

                            // At 480 minutes or more the short dialog without an arrival deadline
                            // is used, though the service still runs: 480 picks the short dialog,
                            // 479 the countdown dialog.
                            if(mVenue != null && mVenue.getWaitlistMinutesAllowed() != null
                                    && mVenue.getWaitlistMinutesAllowed() >= 480) {
                                showAliasDialogInstantArrival(response.getAliasUsed());
                            } else {
                                showAliasDialog(response.getAliasUsed());
                            }
                        }
                    } else {
                        // Failure wording follows the same zero-minute rule: instant-arrival
                        // venues also suggest the user may already be listed.
                        if (mVenue != null && mVenue.getWaitlistMinutesAllowed() != null &&
                                mVenue.getWaitlistMinutesAllowed() == 0) {
                            showRegistrationFailedInstantArrival();
                        } else {
                            showRegistrationFailed();
                        }
                    }
                    mRegisterButton.setEnabled(true);
                    updateButtons();
                }

                @Override
                public void onError(String errorMessage) {
                    // A network or server error gets the same failure dialogs as a response
                    // without a transaction id, chosen by the same zero-minute rule.
                    mProgressBar.setVisibility(View.GONE);
                    if (mVenue.getWaitlistMinutesAllowed() != null &&
                            mVenue.getWaitlistMinutesAllowed() == 0) {
                        showRegistrationFailedInstantArrival();
                    } else {
                        showRegistrationFailed();
                    }
                    mRegisterButton.setEnabled(true);
                    updateButtons();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Generic failure dialog; the instant-arrival variant below adds that the user may already be
     * on the list for those games.
     */
    private void showRegistrationFailed() {
        if (isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton(getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss())
                .setTitle(getString(R.string.title_bad_beat))
                .setMessage("Something went wrong and we weren't able to add you to the wait " +
                        "list at "  + mVenue.getName() + ". Please try again later. We apologize " +
                        "for any inconvenience.");
        builder.create().show();
    }

    private void showRegistrationFailedInstantArrival() {
        if (isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton(getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss())
                .setTitle(getString(R.string.title_bad_beat))
                .setMessage("Something went wrong and we weren't able to add you to the wait " +
                        "list at "  + mVenue.getName() + ". You might already be on the list for " +
                        "the selected games - if not, please try again later. We apologize " +
                        "for any inconvenience.");
        builder.create().show();
    }

    /**
     * With games checked and a transaction id, sends the new selection. With no games checked and
     * a registration present, it offers to cancel instead, since an empty selection means leaving
     * the list; with neither, nothing happens.
     */
    private void update() {
        final ArrayList<String> gameIds = mAdapter.getCheckedGameIds();
        if (Util.isPresent(gameIds)) {
            try {
                JSONObject json = new JSONObject();

                JSONArray array = new JSONArray();
                for (String gameId : gameIds) {
                    array.put(gameId);
                }

                json.put("venue_id", mVenue.getId());
                json.put("game_id_local", array);

                Log.e("waitlist/update", json.toString());

                // Without a transaction id there is no registration to update, so only a toast
                // appears.
                if (Util.isPresent(mTransactionId)) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mRegisterButton.setEnabled(false);
                    WaitlistManager.update(mTransactionId, json, new WaitlistManager.RequestListener<WaitlistGamesResponse>() {
                        @Override
                        public void onFinished(WaitlistGamesResponse response) {
                            mProgressBar.setVisibility(View.GONE);
                            if (response != null && Util.isPresent(response.getTransactionId())) {

                                // The stored registration object gets the new game ids before the
                                // service is started or notified through
                                // WaitlistRegistrationUpdated.
                                PokerAtlasSingleton.getInstance().getWaitlistRegistrationObject().gameIds = response.getGameIds();
                                if (!Util.isServiceRunning(WaitlistService.class, WaitlistActivity.this)) {
                                    Intent notificationServiceIntent = new Intent(WaitlistActivity.this, WaitlistService.class);
                                    startService(notificationServiceIntent);
                                } else {
                                    PokerAtlasSingleton.postEvent(new PABus.WaitlistRegistrationUpdated());
                                }
                                mGameIds = response.getGameIds();
                                // Sets the adapter's registered ids a second later on a new
                                // Handler, not refreshHandler, so onPause's removeCallbacks does
                                // not cancel it.
                                new Handler().postDelayed(() -> mAdapter.setRegisteredGameIds(mGameIds), 1000);
                                showUpdateDialog();
                            } else {
                                Toast.makeText(WaitlistActivity.this, "Registration update failed", Toast.LENGTH_LONG).show();
                            }
                            mRegisterButton.setEnabled(true);
                        }

                        @Override
                        public void onError(String errorMessage) {
                            mProgressBar.setVisibility(View.GONE);
                            Toast.makeText(WaitlistActivity.this, "Registration update failed", Toast.LENGTH_LONG).show();
                            mRegisterButton.setEnabled(true);
                        }
                    });
                } else {
                    Toast.makeText(this, "Could not retrieve your registration", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Register and Cancel both stay disabled during the cancel call. Success and error
            // alike log the cancel, clear the stored registration and re-enable both; only success
            // shows the dialog whose OK closes the screen.
            if (Util.isPresent(mTransactionId)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setPositiveButton(getString(R.string.dialog_cancel_reg), (dialog, which) -> {
                            final ProgressDialog progressDialog = new ProgressDialog(WaitlistActivity.this, R.style.AlertDialogTheme);
                            progressDialog.setIndeterminate(true);
                            progressDialog.setMessage("Cancelling Registration...");
                            progressDialog.show();

                            mRegisterButton.setEnabled(false);
                            mCancelButton.setEnabled(false);
                            WaitlistManager.cancel(mTransactionId, new WaitlistManager.RequestListener<WaitlistCancelResponse>() {
                                @Override
                                public void onFinished(WaitlistCancelResponse response) {
                                    progressDialog.dismiss();
                                    if (!isFinishing()) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(WaitlistActivity.this);
                                        builder.setPositiveButton(getString(R.string.dialog_ok), (dialog, which) -> {
                                                    dialog.dismiss();
                                                    finish();
                                        })
                                                .setCancelable(false)
                                                .setTitle("You're off the list")
                                                .setMessage("As you requested, your name has been removed from the wait list at " +
                                                        mVenue.getName() + ". Please know that if you add and " +
                                                        "cancel yourself too many times, you may lose your online " +
                                                        "wait list registration privileges.");
                                        builder.create().show();
                                    }
                                    logOwlEvent(mVenue, GAConstants.Action.CANCELLED);
                                    PokerAtlasSingleton.clearWaitlist(new PABus.WaitlistRegistrationExpired());
                                    mRegisterButton.setEnabled(true);
                                    mCancelButton.setEnabled(true);
                                }

                                @Override
                                public void onError(String errorMessage) {
                                    progressDialog.dismiss();
                                    logOwlEvent(mVenue, GAConstants.Action.CANCELLED);
                                    PokerAtlasSingleton.clearWaitlist(new PABus.WaitlistRegistrationExpired());
                                    mRegisterButton.setEnabled(true);
                                    mCancelButton.setEnabled(true);
                                }
                            });
                        })
                        .setNegativeButton("DISMISS", (dialog, which) -> dialog.dismiss())
                        .setTitle("Update registration")
                        .setMessage("Selecting 0 games will cancel your registration. " +
                                "Are you sure you want to cancel your registration?");
                builder.create().show();
            }
        }
    }

    /**
     * Fetches the user to tell whether the registered alias is the approved one. The arrival
     * window starts at 60 minutes, becomes the venue's allowed minutes plus any grace period (45 +
     * 15 = 60), and is replaced by the minutes left on the stored no-show countdown when that time
     * is still ahead.
     */
    private void showAliasDialog(final String alias) {
        mProgressBar.setVisibility(View.VISIBLE);
        UserManager.showUser(new UserManager.RequestListener<ShowUserResponse>() {
            @Override
            public void onFinished(ShowUserResponse response) {
                mProgressBar.setVisibility(View.GONE);
                String message;

                long duration = 60;
                if (mVenue.getWaitlistMinutesAllowed() != null) {
                    duration = mVenue.getWaitlistMinutesAllowed();
                    if (mVenue.getWaitlistGracePeriod() != null) {
                        duration = mVenue.getWaitlistMinutesAllowed() + mVenue.getWaitlistGracePeriod();
                    }
                }

                WaitlistRegistrationObject obj = PokerAtlasSingleton.getInstance().getWaitlistRegistrationObject();
                if (obj != null) {
                    String noShowDateDateString = obj.getNoShowCountdown();
                    Date noShowDate = DateUtil.dateAndTimeFromString(noShowDateDateString, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                    if (noShowDate != null) {
                        long time = noShowDate.getTime();
                        if (time - System.currentTimeMillis() > 0) {
                            long timeUntilExpired = time - System.currentTimeMillis();
                            // toMinutes truncates, so one is added: 10.5 minutes left shows as 11,
                            // and 30 seconds left as 1.
                            long actualDuration = TimeUnit.MILLISECONDS.toMinutes(timeUntilExpired) + 1;
                            duration = actualDuration;
                        }
                    }
                }

                // A matching alias means it is already approved; otherwise the message says the
                // entered alias awaits approval.
                if (alias.equals(response.getUser().getAliasName())) {
                    message = "Your name \"" + alias + "\" has been added to the "
                            + "wait list at " + mVenue.getName()
                            + " for " + mGameIds.size() + " games. You have " + duration
                            + " minutes to arrive at the property, or you will be removed from the list."
                            + "<br /><br />"
                            + "<b>*** Once you get to the property, please click on arrived to let the floor know you have arrived. ***</b>"
                            + "<br /><br />"
                            + "Thanks for using PokerAtlas!";
                } else {
                    message = "Your name \"" + alias + "\" has been added to the "
                            + "wait list at " + mVenue.getName() + " for " + mGameIds.size()
                            + " games. Your entered alias is now pending and you will be notified once "
                            + "it has been approved. You have " + duration + " minutes to arrive at the property, or you will " +
                            "be removed from the list."
                            + "<br /><br />"
                            + "<b>*** Once you get to the property, please click on arrived to let the floor know you have arrived. ***</b>"
                            + "<br /><br />"
                            + "Thanks for using PokerAtlas!";
                }
                buildAliasDialog(message);
            }

            // Without the user the no-show countdown is not consulted, and one message covers both
            // alias cases.
            @Override
            public void onError(String title, String description) {
                mProgressBar.setVisibility(View.GONE);
                int duration = 60;
                if (mVenue.getWaitlistMinutesAllowed() != null) {
                    duration = mVenue.getWaitlistMinutesAllowed();
                    if (mVenue.getWaitlistGracePeriod() != null) {
                        duration += mVenue.getWaitlistGracePeriod();
                    }
                }
                String message = "Your name \"" + alias + "\" has been added to the wait list at "
                        + mVenue.getName() + " for " + mGameIds.size() + " games. If you have entered an alias, "
                        + "it is now pending and you will be notified once it has been approved. "
                        + "You have " + duration + " minutes to arrive at the property, or you will be "
                        + "removed from the list."
                        + "<br /><br />"
                        + "<b>*** Once you get to the property, please click on arrived to let the floor know you have arrived. ***</b>"
                        + "<br /><br />"
                        + "Thanks for using PokerAtlas!";
                buildAliasDialog(message);
            }
        });
    }

    /**
     * Same flow as showAliasDialog, used for venues with zero allowed minutes or 480 and more, so
     * the message carries no deadline or arrival reminder.
     */
    private void showAliasDialogInstantArrival(final String alias) {
        mProgressBar.setVisibility(View.VISIBLE);
        UserManager.showUser(new UserManager.RequestListener<ShowUserResponse>() {
            @Override
            public void onFinished(ShowUserResponse response) {
                mProgressBar.setVisibility(View.GONE);
                String message;

                if (alias.equals(response.getUser().getAliasName())) {
                    message = "Your name \"" + alias + "\" has been added to the "
                            + "wait list at " + mVenue.getName()
                            + " for " + mGameIds.size() + " games. "
                            + "Thanks for using PokerAtlas!";
                } else {
                    message = "Your name \"" + alias + "\" has been added to the "
                            + "wait list at " + mVenue.getName() + " for " + mGameIds.size()
                            + " games. Your entered alias is now pending and you will be notified once "
                            + "it has been approved. "
                            + "Thanks for using PokerAtlas!";
                }
                buildAliasDialog(message);
            }

            @Override
            public void onError(String title, String description) {
                mProgressBar.setVisibility(View.GONE);
                String message = "Your name \"" + alias + "\" has been added to the wait list at "
                        + mVenue.getName() + " for " + mGameIds.size() + " games. If you have entered an alias, "
                        + "it is now pending and you will be notified once it has been approved. "
                        + "Thanks for using PokerAtlas!";
                buildAliasDialog(message);
            }
        });
    }

    /**
     * Messages contain <br /> and <b> tags, so they are parsed as HTML. The dialog can only be
     * left through OK, which closes the screen.
     */
    private void buildAliasDialog(String message) {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(WaitlistActivity.this);
        builder.setPositiveButton(getString(R.string.dialog_ok), (dialog, which) -> {
                    dialog.dismiss();
                    finish();
        })
                .setCancelable(false)
                .setTitle("You're on the list!")
                .setMessage(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
        builder.create().show();
    }

    /**
     * Uses the alias kept from registration; an empty alias, as when the registration came in
     * through the intent, gives the wording without a name.
     */
    private void showUpdateDialog() {
        if (isFinishing()) {
            return;
        }
        String msg = "";
        if (Util.isPresent(mAlias)) {
            msg = "Your name \"" + mAlias + "\" is now on the wait list at "
                    + mVenue.getName() + " for " + mGameIds.size() + " games. "
                    + "Thanks again for using PokerAtlas!";
        } else {
            msg = "You are now on the wait list at " + mVenue.getName() + " for "
                    + mGameIds.size() + " games. "
                    + "Thanks again for using PokerAtlas!";
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton(getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss())
                .setTitle("Success!")
                .setMessage(msg);
        builder.create().show();
    }

    /**
     * Screen name is the venue short name plus -WaitList-Reg; nothing is logged without a venue.
     */
    private void logScreenView() {
        if (mVenue != null) {
            FirebaseAnalyticsHelper.logScreenView(this, mVenue.getShortName() + "-WaitList-Reg");
        }
    }

    /**
     * UI changes go through runOnUiThread so they run on the main thread, whichever thread posted
     * the event. The adapter drops all registered games, mGameIds takes its remaining registered
     * ids, and Register's label goes back to join.
     */
    @Subscribe
    public void waitListRegistrationExpired(PABus.WaitlistRegistrationExpired e) {
        try {
            runOnUiThread(() -> {
                // Clear registered games and reset the register button
                mAdapter.removeAllFromRegistration();
                mGameIds = mAdapter.getRegisteredGameIds();
                mRegisterButton.setText(getString(R.string.wait_list_join));
            });
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * An arrival reported on the bus closes this screen.
     */
    @Subscribe
    public void waitListRegistrationArrived(PABus.WaitlistRegistrationArrived e) {
        try {
            runOnUiThread(WaitlistActivity.this::finish);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * A cancellation reported on the bus closes this screen, the same way an arrival does.
     */
    @Subscribe
    public void waitListRegistrationCancelled(PABus.WaitlistRegistrationCancelled e) {
        try {
            runOnUiThread(WaitlistActivity.this::finish);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
