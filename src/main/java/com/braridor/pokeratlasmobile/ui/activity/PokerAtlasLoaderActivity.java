/*
 * Runs the launch loading screen and decides where the app goes next. When the device is offline
 * it opens PokerAtlasActivity at once; otherwise it shows the spinning logo and loads the user.
 * The user's locale may restart the app, and the user's info is synced to Pushwoosh tags. The
 * steps then run as a chain: location permissions, then the last known location or a GPS prompt,
 * then a venues request by location or by area. The venues are stored in PokerAtlasSingleton,
 * which also holds the area, location and settings this code reads, and PokerAtlasActivity starts
 * as the root of a new task.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.network.UserManager;
import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.Area;
import com.braridor.pokeratlasmobile.objects.User;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.enums.PushwooshTags;
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse;
import com.braridor.pokeratlasmobile.objects.response.VenuesResponse;
import com.braridor.pokeratlasmobile.state.LanguageManager;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.util.Util;
import com.pushwoosh.Pushwoosh;
import com.pushwoosh.tags.TagsBundle;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

public class PokerAtlasLoaderActivity extends AppCompatActivity {

    private ImageView mLoadingLogo;
    private Animation mLoadingAnim;

    /**
     * Last location fix; makeVenuesRequest uses the location path only while this is non-null.
     */
    private Location mLocation;
    /**
     * Set on the first fix so that only the first fix starts a venues request.
     */
    private boolean mLocationFound = false;
    /**
     * Read once in onCreate from the singleton; makeVenuesRequest and getVenuesByAreaRequest
     * depend on it having an id.
     */
    private Area mArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_receiver);
        // Forces the light theme no matter what the system night setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        mLoadingLogo = findViewById(R.id.loading_logo);
        mLoadingAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.loading_anim);
        mArea = PokerAtlasSingleton.getInstance().getArea();
        PokerAtlasSingleton.getInstance().setLastSplashAd(0L);

        // do not make ANY API calls if the device is offline! force user directly into the app, which will handle no connectivity.
        if (!Util.isDeviceOnline(PokerAtlasApp.getContext())) {
            startPokerAtlasActivity();

        } else {
            // The logo keeps animating until a venues result, an error branch or the rate-limit
            // dialog stops it.
            startLoadingAnimation();

            UserManager.showUser(new UserManager.RequestListener<ShowUserResponse>() {
                @Override
                public void onFinished(ShowUserResponse response) {
                    // A null user skips the locale and Pushwoosh steps but still falls through to
                    // the location chain below.
                    User user = response.getUser();
                    if (user != null) {

                        String preferredLocale = user.getPreferredLocale();
                        String preferredLanguage = PokerAtlasSingleton.getInstance().getPreferredLanguage();

                        // if the user's supported preferred locale differs from the cached preferred language,
                        // cache it and re-launch the app to update the string resources.
                        if (preferredLocale != null
                                && !preferredLocale.equals(preferredLanguage)
                                && LanguageManager.isSupported(preferredLocale)) {

                            updateLocale(preferredLocale);

                            // re-launch the app with updated locale
                            restartAppToApplyLocale();
                            return;
                        }

                        // The user is cached before the Pushwoosh callback, which runs
                        // asynchronously and does not hold up the location chain.
                        PokerAtlasSingleton.getInstance().setUser(user);
                        String username = user.getUsername();

                        // Pushwoosh: update the SDK's user id and tags with the current user info
                        Pushwoosh.getInstance().setUserId(username);
                        Pushwoosh.getInstance().getTags(result -> {
                            // Starts empty so that a failed or missing tag read counts as a
                            // mismatch below and the username tag is written again.
                            String pushwooshUsername = "";
                            // Stays null when the tag could not be read, which triggers the
                            // default below.
                            Boolean hasCompletedRating = null;
                            if (result.isSuccess() && result.getData() != null) {
                                Log.i("Pushwoosh Tags", result.getData().toJson().toString());
                                try {
                                    pushwooshUsername = result.getData().toJson().getString(PushwooshTags.USER_NAME.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // The tag is read as a boolean; a numeric value counts as true
                                    // only when it is 1.
                                    Object rating = result.getData().toJson().get(PushwooshTags.HAS_COMPLETED_RATING.toString());
                                    // Example: a stored 1 gives true, 0 gives false, and a boolean
                                    // true is read as true.
                                    hasCompletedRating = rating instanceof Number ? ((Number) rating).intValue() == 1 : result.getData().toJson().getBoolean(PushwooshTags.HAS_COMPLETED_RATING.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Writes the username tag only when it differs from what Pushwoosh
                            // returned, which avoids a write on every launch.
                            if (!pushwooshUsername.equals(username)) {
                                TagsBundle tagsBundle = new TagsBundle.Builder()
                                    .putString(PushwooshTags.USER_NAME.toString(), username)
                                    .build();
                                Pushwoosh.getInstance().setTags(tagsBundle);
                            }
                            if (hasCompletedRating == null) {
                                // The rating tag is not set yet, so default it to false.
                                // An existing value is left unchanged.
                                TagsBundle tagsBundle = new TagsBundle.Builder()
                                    .putBoolean(PushwooshTags.HAS_COMPLETED_RATING.toString(), false)
                                    .build();
                                Pushwoosh.getInstance().setTags(tagsBundle);
                            }
                        });
                    }
                    // Continues the load for both a found and a null user.
                    requestLocationPermissions();
                }

                @Override
                public void onError(String message, String code) {
                    // A rate limit ends at the dialog, a network failure goes on without the
                    // user; any other error stops the loading with a message.
                    if ("rate_limit".equals(code)) {
                        show429Error();
                    } else if ("network".equals(code)) {
                        // The load goes on with no cached user, so venues are still fetched.
                        requestLocationPermissions();
                    } else {
                        stopLoadingAnimation();
                        // The loading stops on this screen; nothing navigates away from it.
                        Toast.makeText(PokerAtlasLoaderActivity.this, R.string.error_reload_user, Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * Update language resources to match user's preferred language.
     *
     * @param preferredLocale user's preferred locale to update
     */
    private void updateLocale(String preferredLocale) {
        LanguageManager.updateLocale(new Locale(preferredLocale), PokerAtlasApp.getContext());
        PokerAtlasSingleton.getInstance().setPreferredLanguage(preferredLocale);
    }

    /**
     * Re-launch the app to update the string resources.
     */
    private void restartAppToApplyLocale() {
        Intent i = new Intent(this, DispatchActivity.class);
        // Clearing the task removes this loader, so back cannot return to it.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    /**
     * Show error prompt on 429 response.
     */
    private void show429Error() {
        String errorMsg = getString(R.string.error_too_many_network_request);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The OK button only closes the dialog, and the user stays on the stopped loading screen.
        builder.setPositiveButton(getString(R.string.dialog_ok), (dialog, which) -> {
                }).setTitle(getString(R.string.splashing_the_pot))
                .setMessage(errorMsg);
        AlertDialog dialog = builder.create();
        dialog.show();

        stopLoadingAnimation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int grantResult;
        // An empty result array means the request was cancelled.
        if (grantResults.length > 0) {
            grantResult = grantResults[0];
        } else {
            // 11 matches neither PERMISSION_GRANTED (0) nor PERMISSION_DENIED (-1), so a cancelled
            // request does nothing.
            grantResult = 11;    // not 0!
        }
        switch (requestCode) {
            // Fine and coarse results are handled alike. A grant calls requestLocationPermissions
            // again, which checks the next permission, so the chain goes fine, then coarse, then
            // the location fetch.
            case 1102:
            case 1101:
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    requestLocationPermissions();
                } else if (grantResult == PackageManager.PERMISSION_DENIED) {
                    locationPermissionDenied();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 1106 comes back from the GPS settings screen. The check runs again whatever the
            // result, so the dialog reappears if GPS is still off.
            case 1106:
                getCurrentLocation();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void requestLocationPermissions() {
        // Only one permission is requested at a time; onRequestPermissionsResult calls this again
        // after each grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1102);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1101);
        } else {
            getCurrentLocation();
        }
    }

    /**
     * Fetch venues near the current location if it is used, else by the selected area.
     * Shows the area picker if no area is set.
     */
    private void makeVenuesRequest() {
        PokerAtlasSingleton pas = PokerAtlasSingleton.getInstance();
        // The location path needs both the use-current-location setting and a fix; without a fix
        // it falls to the area path.
        if (pas.useCurrentLocation() && mLocation != null) {
            VenuesManager.getVenuesFromLocationIncludeArea(mLocation.getLatitude(), mLocation.getLongitude(), new VenuesManager.AreaAndLocationRequestListener() {
                @Override
                public void onFinished(List<Venue> venues) {
                    stopLoadingAnimation();
                    stashVenues(venues);
                    startPokerAtlasActivity();
                }

                @Override
                public void onError(String message) {
                    stopLoadingAnimation();
                    Toast.makeText(PokerAtlasLoaderActivity.this, message, Toast.LENGTH_SHORT).show();
                    startPokerAtlasActivity();
                }
            });
        }

        // Verify area is set. If no area, show welcome view
        else if (mArea != null && mArea.getId() != null) {
            Location userLocation = pas.getSelectedLocation();
            // A saved selected location is sent along with the area; otherwise only the area is
            // queried.
            if (userLocation != null) {
                VenuesManager.getVenuesFromAreaIncludeLocation(mArea.getId(), userLocation.getLatitude(), userLocation.getLongitude(), new VenuesManager.AreaAndLocationRequestListener() {
                    @Override
                    public void onFinished(List<Venue> venues) {
                        stopLoadingAnimation();
                        stashVenues(venues);
                        startPokerAtlasActivity();
                    }

                    @Override
                    public void onError(String message) {
                        stopLoadingAnimation();
                        startPokerAtlasActivity();
                    }
                });
            } else {
                getVenuesByAreaRequest();
            }

        } else {
            // With no area, the welcome screen opens and this activity is not finished.
            stopLoadingAnimation();
            startActivity(new Intent(this, WelcomeAreaActivity.class));
        }
    }

    /**
     * Make API calls to fetch venues within an area.
     * Called if no selected location is available.
     */
    private void getVenuesByAreaRequest() {
        // One request is made; the page value passed to onFinished is ignored, so no further pages
        // are fetched.
        VenuesManager.getVenuesByAreaId(mArea.getId(), 100, 1, false, new VenuesManager.RequestListener<VenuesResponse>() {

            @Override
            public void onFinished(VenuesResponse data, int page) {
                stopLoadingAnimation();
                stashVenues(data.getVenues());
                startPokerAtlasActivity();
            }

            @Override
            public void onError(String message) {
                stopLoadingAnimation();
                startPokerAtlasActivity();
            }
        });
    }

    /**
     * Get the location of the user and fetch venues based on their location.
     * Asks the user to enable GPS if it is off.
     *
     * @throws SecurityException
     */
    private void getCurrentLocation() throws SecurityException {
        // With GPS on, the last known location is used. It can be null, and then the venues
        // request runs without a fix.
        if (Util.gpsEnabled(this)) {
            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            fusedLocationProviderClient.getLastLocation()
                    .addOnSuccessListener(this, location -> {
                        if (location != null) {
                            onLocationChanged(location);
                        } else {
                            makeVenuesRequest();
                        }
                    });

        } else if (!isFinishing() && !isDestroyed()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setPositiveButton(getString(R.string.waitlist_enable_gps), (dialog, which) -> {
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1106);
                        dialog.dismiss();

                    }).setNegativeButton(getString(R.string.dialog_cancel), (dialog, which) -> {
                        // Cancel continues with no fresh fix, so makeVenuesRequest uses the area,
                        // or mLocation if one is already set.
                        makeVenuesRequest();
                        dialog.dismiss();
                    }).setTitle(getString(R.string.waitlist_gps_disabled))
                    .setMessage(getString(R.string.loader_needs_gps_message));
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Store the location to use for API calls and fetch venues on the first fix.
     *
     * @param location location to search with.
     */
    private void onLocationChanged(Location location) {
        PokerAtlasSingleton.getInstance().setLocation(location);
        mLocation = location;
        if (!mLocationFound) {
            // Set before the request so that a later fix, for example after a return from GPS
            // settings, only updates the stored location.
            mLocationFound = true;
            makeVenuesRequest();
        }
    }

    /**
     * If user denies location access, stop using the current location and load venues.
     */
    private void locationPermissionDenied() {
        // Turns the setting off for later runs as well, which sends makeVenuesRequest down the
        // area path.
        PokerAtlasSingleton.getInstance().setUseCurrentLocation(false);
        makeVenuesRequest();
    }

    /**
     * Start loading animation.
     */
    private void startLoadingAnimation() {
        mLoadingLogo.setVisibility(View.VISIBLE);
        mLoadingLogo.startAnimation(mLoadingAnim);
    }

    /**
     * Stop animation and update loading view
     */
    private void stopLoadingAnimation() {
        mLoadingLogo.setVisibility(View.GONE);
        mLoadingLogo.clearAnimation();
    }

    /**
     * Store the fetched venues, or an empty list if none were returned.
     */
    private void stashVenues(List<Venue> venues) {
        // Code that reads the singleton gets an empty list rather than null.
        venues = venues != null ? venues : Collections.emptyList();
        PokerAtlasSingleton.getInstance().setVenues(venues);
    }

    /**
     * Launch PokerAtlasActivity as the root of a new task.
     */
    private void startPokerAtlasActivity() {
        Intent i = new Intent(this, PokerAtlasActivity.class);
        // The new task replaces this loader, so back from the main screen does not return here.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }
}
