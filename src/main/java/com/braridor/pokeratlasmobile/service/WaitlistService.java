/*
 * Runs a foreground service that keeps a draggable countdown overlay on screen while the user
 * holds a waitlist registration, counting down to the no-show time of the registration stored in
 * PokerAtlasSingleton. onCreate builds the overlay window, reads the registration, starts a
 * no-show timer and a warning timer, and wires the card buttons; onStartCommand promotes the
 * service and routes cancel and arrive actions sent by other screens. Arrival compares a location
 * fix with the venue fence before telling the server. Cancel, arrival and expiry all end in
 * stopThisService, which clears the shared registration, posts a bus event and a broadcast, then
 * stops the service so onDestroy removes the window, timers and location updates.
 */
package com.braridor.pokeratlasmobile.service;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.bus.PABus;
import com.braridor.pokeratlasmobile.network.WaitlistManager;
import com.braridor.pokeratlasmobile.objects.User;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.WaitlistRegistrationObject;
import com.braridor.pokeratlasmobile.objects.enums.GAConstants;
import com.braridor.pokeratlasmobile.objects.enums.PushwooshEvents;
import com.braridor.pokeratlasmobile.objects.response.WaitlistCancelResponse;
import com.braridor.pokeratlasmobile.objects.response.WaitlistGamesResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.activity.WaitlistActivity;
import com.braridor.pokeratlasmobile.ui.activity.WaitlistStatusActivity;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;
import com.pushwoosh.Pushwoosh;
import com.pushwoosh.inapp.InAppManager;
import com.pushwoosh.tags.TagsBundle;

import java.util.Date;
import java.util.Random;

/**
 * The registration is read from PokerAtlasSingleton, not from the start intent, so it must be
 * stored there before the service starts; otherwise onCreate stops the service at once as expired.
 */
public class WaitlistService extends Service {
    /**
     * Intent actions compared in onStartCommand; ACTION_CANCEL opens the cancel confirmation and
     * ACTION_ARRIVE runs the same path as tapping the arrived button.
     */
    public static final String ACTION_CANCEL = "ACTION_CANCEL";
    public static final String ACTION_ARRIVE = "ACTION_ARRIVE";
    /**
     * Id of the foreground notification; the warning notification draws ids from 0 to 999, so it
     * can never replace this one.
     */
    private static final int NOTIFICATION_ID = 1001;
    /**
     * Minimum time between location updates in milliseconds, passed with the distance below to
     * both provider requests.
     */
    private static final long LOCATION_REFRESH_TIME = 5000;
    private static final float LOCATION_REFRESH_DISTANCE = 8000;

    private WindowManager mWindowManager;
    private CountDownTimer mCountDownTimer;
    private CountDownTimer mWarningTimer;
    private View mView;
    private FirebaseAnalyticsHelper mAnalyticsHelper;
    /**
     * Milliseconds until the no-show time, computed once in onCreate and used as the length of the
     * main countdown.
     */
    private long mTimeRemaining = 0;
    private FrameLayout mCloseButton;
    private Button mArrivedButton;
    private ProgressBar mProgressBar;
    private CardView mCardView;
    private Animation mScaleIn;
    private Animation mScaleOut;
    /**
     * Parsed no-show instant, reused for the warning message minutes and for the expiry passed to
     * the status screen.
     */
    private Date mNoShowDate;
    /**
     * Set by the arrived button so that only the next fix after a tap runs the arrival check; the
     * listener clears it, so later fixes only update the shared location.
     */
    private boolean locationForArrival = false;
    /**
     * The fix that checkIfOnSite measures against the venue.
     */
    private Location mLocation;
    private LocationManager mLocationManager;
    /**
     * The same params object the drag handler edits, so drags and setWaitListCountdownPositionY
     * move one shared position.
     */
    private WindowManager.LayoutParams mParams;
    /**
     * Set while a screen other than the main one is in front, so the countdown ticks leave the
     * overlay hidden.
     */
    private boolean mBarHidden = false;

    // The running service, through which the screens show, hide and place the overlay
    private static WaitlistService sInstance;

    /**
     * Sets mBarHidden as well as hiding the view, because each countdown tick would otherwise make
     * the overlay visible again within a second while the app is in the foreground.
     */
    public static void hideWaitListBar(Context context) {
        if (sInstance != null && sInstance.mView != null) {
            sInstance.mBarHidden = true;
            sInstance.mView.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing the flag lets the per-second ticks keep the overlay shown again.
     */
    public static void showWaitListBar(Context context) {
        if (sInstance != null && sInstance.mView != null) {
            sInstance.mBarHidden = false;
            sInstance.mView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns 0 when no service is running; a view that has not been laid out yet also reports a
     * height of 0.
     */
    public static int getWaitListBarHeight() {
        return sInstance != null && sInstance.mView != null ? sInstance.mView.getHeight() : 0;
    }

    /**
     * With TOP gravity this is the offset from the top of the screen; it starts at 100 and changes
     * with drags and with setWaitListCountdownPositionY.
     */
    public static int getWaitListPositionY() {
        return sInstance != null && sInstance.mParams != null ? sInstance.mParams.y : 0;
    }

    public static boolean isOverlayVisible() {
        return sInstance != null && sInstance.mView != null && sInstance.mView.getVisibility() == View.VISIBLE;
    }

    /**
     * Only y changes, so a horizontal position set by dragging is kept; updateViewLayout applies
     * the new offset to the window at once.
     */
    public static void setWaitListCountdownPositionY(Context context, int y) {
        if (sInstance != null && sInstance.mParams != null && sInstance.mWindowManager != null) {
            sInstance.mParams.y = y;
            sInstance.mWindowManager.updateViewLayout(sInstance.mView, sInstance.mParams);
        }
    }

    // The main screen sends ACTION_SHOW_COUNTDOWN_OVERLAY each time it resumes
    private final BroadcastReceiver mShowOverlayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showWaitListBar(context);
        }
    };

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Every fix updates the shared location, whether or not an arrival check is waiting.
            PokerAtlasSingleton.getInstance().setLocation(location);
            if (locationForArrival) {
                // The flag is cleared before anything else, so a second fix from the other
                // provider cannot run the check a second time.
                locationForArrival = false;
                mLocation = location;
                // Updates are removed only when both location permissions are granted; otherwise
                // the listener stays registered until onDestroy.
                if (ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    mLocationManager.removeUpdates(this);
                }
                // When on site, the progress bar stays up until notifyArrived hears back from the
                // server.
                if (checkIfOnSite()) {
                    notifyArrived();
                } else {
                    // A dialog shown from a service needs an overlay window type:
                    // TYPE_SYSTEM_ALERT before API 26 and TYPE_APPLICATION_OVERLAY from API 26,
                    // where the older type is not allowed for apps.
                    AlertDialog.Builder ad = new AlertDialog.Builder(WaitlistService.this);
                    ad.setPositiveButton(getString(R.string.dialog_close), (dialog, which) -> dialog.dismiss())
                            .setTitle(getString(R.string.wait_list_on_bubble))
                            .setMessage(getString(R.string.wait_list_on_bubble_msg));
                    AlertDialog alert = ad.create();
                    if (alert.getWindow() != null) {
                        if (Build.VERSION.SDK_INT < 26) {
                            alert.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                        } else {
                            alert.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                        }
                    }
                    alert.show();
                    // Re-enables the button so the user can try again once nearer the venue.
                    mArrivedButton.setEnabled(true);
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started with startForegroundService, so the service must go to the foreground at once
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, "pokeratlas")
                .setSmallIcon(R.mipmap.app_icon_cutout)
                .setContentTitle(getString(R.string.waitlist_reg_title))
                .build());
        // Runs on every start request, so registering on the bus and posting
        // WaitlistRegistrationStarted repeat on each start; any exception from registering is
        // printed and ignored so the start still goes on.
        try {
            PokerAtlasSingleton.getEventBus().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PokerAtlasSingleton.postEvent(new PABus.WaitlistRegistrationStarted());
        // The waitlist status screen sends its leave and arrive buttons here
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_CANCEL.equals(action)) {
            cancelRegistration();
        } else if (ACTION_ARRIVE.equals(action) && mArrivedButton != null) {
            mArrivedButton.performClick();
        }
        // START_STICKY asks the system to recreate the service after it is killed; onCreate then
        // reads the registration again and stops if it has expired.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    /**
     * Turns a missing registration into a checked exception, so every caller has to handle it,
     * each here by stopping the service as expired.
     */
    private WaitlistRegistrationObject getRegObject() throws NoRegObject {
        WaitlistRegistrationObject waitListObject = PokerAtlasSingleton.getInstance().getWaitlistRegistrationObject();
        if (waitListObject == null) {
            throw new NoRegObject();
        }
        return waitListObject;
    }

    /**
     * Reads the registration each time, so it returns null once stopThisService has cleared it.
     */
    private Venue getVenue() {
        WaitlistRegistrationObject waitListObject = PokerAtlasSingleton.getInstance().getWaitlistRegistrationObject();
        return waitListObject == null ? null : waitListObject.getVenue();
    }

    private Integer getVenueId() {
        Venue venue = getVenue();
        return venue == null ? null : venue.getId();
    }

    /**
     * Logs only when a venue with a name and a non-null action are present; callers that pass a
     * null action, the missing-registration paths, log nothing.
     */
    private void logOwlEvent(String action) {
        Venue venue = getVenue();
        if (venue != null && action != null && Util.isPresent(venue.getName())) {
            mAnalyticsHelper.logOwl(venue.getName(), action);
        }
    }

    private class NoRegObject extends Exception {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance and the receiver are set up before any early return, so onDestroy can
        // always unregister the receiver and the static helpers work at once.
        sInstance = this;
        ContextCompat.registerReceiver(this, mShowOverlayReceiver, new IntentFilter("ACTION_SHOW_COUNTDOWN_OVERLAY"), ContextCompat.RECEIVER_NOT_EXPORTED);
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The window is added before the registration is read, so even when onCreate stops early,
        // onDestroy finds a view to remove.
        mView = View.inflate(this, R.layout.wait_list_countdown, null);
        int LAYOUT_FLAG;
        // Apps may not use TYPE_PHONE from API 26, so TYPE_APPLICATION_OVERLAY is used there.
        if (Build.VERSION.SDK_INT < 26) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;

        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        // FLAG_NOT_FOCUSABLE leaves key input with whatever app is underneath; the window wraps
        // the overlay content.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With TOP and START gravity, x and y are offsets from the top-left corner, so the overlay
        // starts at the left edge 100 pixels down.
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = 0;
        params.y = 100;
        mParams = params;
        if (mWindowManager != null) {
            mWindowManager.addView(mView, params);
        }
        mAnalyticsHelper = new FirebaseAnalyticsHelper(getApplicationContext());
        mProgressBar = mView.findViewById(R.id.wait_list_countdown_progressBar);
        WaitlistRegistrationObject regObject;
        try {
            regObject = getRegObject();
        } catch (NoRegObject e) {
            e.printStackTrace();
            stopThisService(null, new PABus.WaitlistRegistrationExpired());
            return;
        }
        // A string that fails to parse gives null, and both null and a time already past stop the
        // service as a no-show before any timer starts.
        mNoShowDate = DateUtil.dateAndTimeFromString(regObject.getNoShowCountdown(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        if (mNoShowDate == null || mNoShowDate.getTime() - System.currentTimeMillis() <= 0) {
            stopThisService(GAConstants.Action.NO_SHOW, new PABus.WaitlistRegistrationExpired());
            return;
        }
        // For example, a no-show time 10 minutes away gives 600000 ms, which becomes the length of
        // the main countdown.
        mTimeRemaining = mNoShowDate.getTime() - System.currentTimeMillis();
        mCardView = mView.findViewById(R.id.wait_list_countdown_card);
        mScaleIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_in_left);
        mScaleOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_out_left);
        // Hiding the card at the end of the scale-out means a tap on the clock knows to expand it
        // again, since the tap handler checks for GONE.
        mScaleOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Nothing
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mCardView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Nothing
            }
        });

        FrameLayout countdownContainer = mView.findViewById(R.id.wait_list_countdown_clock_container);
        // Tells a tap from a drag by how far the finger moved between down and up.
        countdownContainer.setOnTouchListener(new View.OnTouchListener() {
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Records the window offset and the raw finger position at touch-down, as
                        // the base for every move.
                        initialX = params.x;
                        initialY = params.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Up to 5 pixels of movement on both axes counts as a tap; for example
                        // down at (200, 300) and up at (203, 298) toggles the card, while up at
                        // (210, 300) just ends a drag.
                        if (Math.abs(initialTouchX - event.getRawX()) <= 5 && Math.abs(initialTouchY - event.getRawY()) <= 5) {
                            // Only VISIBLE and GONE are handled, so a card in any other state
                            // ignores the tap.
                            if (mCardView.getVisibility() == View.VISIBLE) {
                                mCardView.startAnimation(mScaleOut);
                            } else if (mCardView.getVisibility() == View.GONE) {
                                mCardView.setVisibility(View.VISIBLE);
                                mCardView.startAnimation(mScaleIn);
                            }
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // New offset is the starting offset plus the finger delta; a window at x 0
                        // dragged 40 pixels right ends at x 40.
                        params.x = initialX + (int) (event.getRawX() - initialTouchX);
                        params.y = initialY + (int) (event.getRawY() - initialTouchY);
                        if (mWindowManager != null) {
                            mWindowManager.updateViewLayout(mView, params);
                        }
                        return true;
                }
                return false;
            }
        });
        mCloseButton = mView.findViewById(R.id.wait_list_countdown_close_button);
        // Hides only the view and leaves mBarHidden false, so while the app is in the foreground
        // the next tick shows the overlay again.
        mCloseButton.setOnClickListener(v -> {
            mView.setVisibility(View.GONE);
        });
        setupCountdownTimer(regObject);
        setupCardView(regObject);
        // Collapses the card five seconds after the service is created if the user has not already
        // closed it.
        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Nothing
            }

            @Override
            public void onFinish() {
                if (mCardView.getVisibility() == View.VISIBLE) {
                    mCardView.startAnimation(mScaleOut);
                }
            }
        }.start();
        // Wired last, so before this point the arrive action in onStartCommand is skipped.
        mArrivedButton = mView.findViewById(R.id.wait_list_countdown_arrive_button);
        // Disables the button and shows progress until the location check or the server call
        // finishes, so taps cannot stack while a check is running.
        mArrivedButton.setOnClickListener(v -> {
            locationForArrival = true;
            mProgressBar.setVisibility(View.VISIBLE);
            mArrivedButton.setEnabled(false);
            try {
                getCurrentLocation();
            } catch (SecurityException exception) {
                Toast.makeText(getApplicationContext(), getString(R.string.wait_list_location_permission_required), Toast.LENGTH_LONG).show();
                mProgressBar.setVisibility(View.GONE);
                mArrivedButton.setEnabled(true);
            }
        });
    }

    /**
     * Registers one listener with GPS and, where the device has it, the network provider; the
     * first fix that arrives after a tap decides the arrival, because the listener clears the
     * flag.
     */
    private void getCurrentLocation() throws SecurityException {
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (mLocationManager != null) {
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_REFRESH_TIME,
                    LOCATION_REFRESH_DISTANCE, mLocationListener);
            if (mLocationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, LOCATION_REFRESH_TIME,
                        LOCATION_REFRESH_DISTANCE, mLocationListener);
            }
        }
    }

    private void notifyArrived() {
        try {
            // Both the reply and the error restore the button and hide the progress bar; on
            // success the arrived dialog follows, and its OK button ends the service.
            WaitlistManager.arrived(getRegObject().getTransactionID(), new WaitlistManager.RequestListener<Object>() {
                @Override
                public void onFinished(Object response) {
                    logOwlEvent(GAConstants.Action.ARRIVED);
                    showArrivedDialog();
                    mProgressBar.setVisibility(View.GONE);
                    mArrivedButton.setEnabled(true);
                }
                @Override
                public void onError(String message) {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    mProgressBar.setVisibility(View.GONE);
                    mArrivedButton.setEnabled(true);
                }
            });
        } catch (NoRegObject e) {
            e.printStackTrace();
            // A missing registration ends the service as expired with no analytics action.
            stopThisService(null, new PABus.WaitlistRegistrationExpired());
        }
    }

    /**
     * Returns false when there is no fix or the venue lacks coordinates, so missing data is
     * treated as off site and the listener shows the off-site dialog.
     */
    private boolean checkIfOnSite() {
        Venue venue = getVenue();
        if (mLocation != null && venue != null && venue.getLatitude() != null && venue.getLongitude() != null) {
            // The value returned for the 'K' argument is multiplied by 1000 before it is compared
            // with the fence radius; for example 0.15 becomes 150, which is on site for a radius
            // of 200.
            double distance = Util.distanceFromGeo(venue.getLatitude(), venue.getLongitude(), mLocation.getLatitude(), mLocation.getLongitude(), 'K');
            return distance * 1000 <= venue.getWaitlistFenceRadius();
        }
        return false;
    }

    private void setupCountdownTimer(WaitlistRegistrationObject regObject) {
        RobotoTextView countdownView = mView.findViewById(R.id.wait_list_countdown_text);
        // Ticks every second from the remaining no-show time, driving the clock text, the tick
        // broadcast and the overlay visibility.
        mCountDownTimer = new CountDownTimer(mTimeRemaining, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String formattedTime = DateUtil.millisToCountdown(millisUntilFinished);
                countdownView.setText(formattedTime);
                // Sends the remaining milliseconds to receivers in this package on each tick.
                sendBroadcast(new Intent("WAITLIST_TICK").setPackage(getPackageName())
                        .putExtra("EXTRA_REMAINING", millisUntilFinished));
                Venue venue = getVenue();
                // Venues allowing 480 or more minutes keep the overlay hidden on every tick,
                // whatever the other flags say.
                if (venue != null && venue.getWaitlistMinutesAllowed() != null && venue.getWaitlistMinutesAllowed() >= 480) {
                    mView.setVisibility(View.GONE);
                } else {
                    // In the foreground the close button is hidden and the overlay is shown unless
                    // a screen has hidden it with hideWaitListBar.
                    if (getApplicationContext() != null && Util.appInForeground(getApplicationContext())) {
                        mCloseButton.setVisibility(View.GONE);
                        if (!mBarHidden) {
                            mView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // If the app is in the background then only show a "close button" so the user can hide the registration if they wish
                        mCloseButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFinish() {
                countdownView.setText("00:00");
                // Stopping is posted to the main looper, so it runs as a later message after this
                // callback has returned.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(() -> stopThisService(GAConstants.Action.NO_SHOW, new PABus.WaitlistRegistrationExpired()));
            }
        }.start();
        // The warning timer runs only when the warning time parses and is still in the future;
        // otherwise no warning is sent.
        Date warningDate = DateUtil.dateAndTimeFromString(regObject.getNoShowWarning(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        if (warningDate != null && warningDate.getTime() - System.currentTimeMillis() > 0) {
            long warningMillis = warningDate.getTime() - System.currentTimeMillis();
            mWarningTimer = new CountDownTimer(warningMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Nothing
                }

                @Override
                public void onFinish() {
                    Venue venue = getVenue();
                    // Skips the notification for venues allowing 480 or more minutes; with no
                    // venue it still notifies, using the generic venue name.
                    if (venue == null || venue.getWaitlistMinutesAllowed() == null || venue.getWaitlistMinutesAllowed() < 480) {
                        String venueName = venue == null ? null : venue.getName();
                        venueName = venueName == null ? getString(R.string.generic_venue_name) : venueName;
                        String notifyMessage;
                        if (mNoShowDate != null) {
                            // Minutes between warning and no-show; a warning at 12:05 with a
                            // no-show at 12:20 gives 15.
                            long warningTime = (mNoShowDate.getTime() - warningDate.getTime()) / 1000 / 60; // minutes
                            notifyMessage = getString(R.string.time_to_arrive, warningTime, venueName);
                        } else {
                            notifyMessage = getString(R.string.better_get_there, venueName);
                        }
                        // The notification opens WaitlistActivity with the game ids, the venue as
                        // JSON and the transaction ID of this registration.
                        Intent intent = new Intent(getApplicationContext(), WaitlistActivity.class);
                        intent.putStringArrayListExtra("gameIds", regObject.gameIds);
                        intent.putExtra("venue", new Gson().toJson(venue, Venue.class));
                        intent.putExtra("transactionId", regObject.getTransactionID());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // FLAG_ONE_SHOT lets the pending intent fire only once, and FLAG_IMMUTABLE
                        // keeps other apps from changing it.
                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext())
                                .setSmallIcon(R.mipmap.app_icon_cutout)
                                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.Green600))
                                .setContentTitle(getString(R.string.waitlist_reg_title))
                                .setContentText(notifyMessage)
                                .setAutoCancel(true)
                                .setSound(notificationSound)
                                .setContentIntent(pendingIntent);
                        int notificationId = new Random().nextInt(1000);
                        NotificationManager notificationManager =
                                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        if (notificationManager != null) {
                            // Channels exist only from API 26; creating a channel that already
                            // exists has no effect, so repeating this per warning is harmless.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                String channelId = "owl_channel";
                                NotificationChannel channel = new NotificationChannel(channelId, "PokerAtlas OWL", NotificationManager.IMPORTANCE_DEFAULT);
                                notificationManager.createNotificationChannel(channel);
                                notificationBuilder.setChannelId(channelId);
                            }
                            notificationManager.notify(notificationId, notificationBuilder.build());
                        }
                    }
                }
            }.start();
        }
    }

    /**
     * The cancel button opens the same confirmation that ACTION_CANCEL opens.
     */
    private void setupCardView(WaitlistRegistrationObject regObject) {
        Button cancelButton = mView.findViewById(R.id.wait_list_countdown_cancel_button);
        cancelButton.setOnClickListener(v -> cancelRegistration());
        Button listButton = mView.findViewById(R.id.wait_list_countdown_view_list_button);
        listButton.setOnClickListener(v -> {
            try {
                // Game ids fetched from the server are stored on the registration, so later taps
                // open the status screen without another request.
                if (Util.isPresent(regObject.gameIds)) {
                    startWaitlistStatusActivity(regObject);
                } else {
                    WaitlistManager.getCurrentGames(regObject.getTransactionID(), new WaitlistManager.RequestListener<WaitlistGamesResponse>() {
                        @Override
                        public void onFinished(WaitlistGamesResponse waitListCurrentGamesResponse) {
                            regObject.gameIds = waitListCurrentGamesResponse.getGameIds();
                            startWaitlistStatusActivity(regObject);
                        }

                        @Override
                        public void onError(String message) {
                            Toast.makeText(getApplicationContext(), getString(R.string.check_connection_and_try_again), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sInstance = null;
        // The receiver is registered before any early return in onCreate, so it is always there to
        // unregister.
        unregisterReceiver(mShowOverlayReceiver);
        if (mView != null && mWindowManager != null) {
            // The overlay window is removed here because it would otherwise remain attached to the
            // window manager after the service is gone.
            mWindowManager.removeView(mView);
        }
        // Posted even when stopThisService has already posted its own event, so subscribers get
        // both.
        PokerAtlasSingleton.postEvent(new PABus.WaitlistRegistrationStopped());
        // Cancelling the timers keeps a late onFinish from stopping or notifying after the service
        // is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mWarningTimer != null) {
            mWarningTimer.cancel();
        }
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
        PokerAtlasSingleton.unregisterForEvents(this);
    }

    /**
     * Asks for confirmation first; after the user confirms, a server success and a server error
     * both end the registration locally as cancelled with the same message.
     */
    private void cancelRegistration() {
        AlertDialog.Builder ad = new AlertDialog.Builder(WaitlistService.this);
        ad.setPositiveButton(getString(R.string.dialog_cancel_reg), (dialog, which) -> {
            try {
                mProgressBar.setVisibility(View.VISIBLE);
                WaitlistManager.cancel(getRegObject().getTransactionID(), new WaitlistManager.RequestListener<WaitlistCancelResponse>() {
                    @Override
                    public void onFinished(WaitlistCancelResponse response) {
                        mProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), getString(R.string.reg_cancelled), Toast.LENGTH_LONG).show();
                        stopThisService(GAConstants.Action.CANCELLED, new PABus.WaitlistRegistrationCancelled());
                    }

                    @Override
                    public void onError(String message) {
                        mProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), getString(R.string.reg_cancelled), Toast.LENGTH_LONG).show();
                        stopThisService(GAConstants.Action.CANCELLED, new PABus.WaitlistRegistrationCancelled());
                    }
                });
            } catch (NoRegObject e) {
                e.printStackTrace();
                // Without a registration there is nothing to cancel, so the service stops as
                // expired.
                stopThisService(null, new PABus.WaitlistRegistrationExpired());
            }
        }).setNegativeButton(getString(R.string.dialog_dismiss), (dialog, which) -> {
            dialog.dismiss();
        }).setTitle(getString(R.string.cancel_reg_title)).setMessage(getString(R.string.cancel_reg_msg));
        AlertDialog alert = ad.create();
        if (alert.getWindow() != null) {
            if (Build.VERSION.SDK_INT < 26) {
                alert.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            } else {
                alert.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            }
        }
        alert.show();
    }

    /**
     * The dialog cannot be dismissed by back or outside touch, so only OK closes it and ends the
     * service as arrived.
     */
    private void showArrivedDialog() {
        AlertDialog.Builder ad = new AlertDialog.Builder(WaitlistService.this);

        ad.setPositiveButton(getString(R.string.dialog_ok), (dialog, which) -> {
            dialog.dismiss();
            Integer venueId = getVenueId();
            // Posts the arrival to Pushwoosh with a venue id of -1 when there is no venue and an
            // empty user name when no Pushwoosh user id is set.
            InAppManager.getInstance().postEvent(PushwooshEvents.OWL_ARRIVED.getName(),
                    new TagsBundle.Builder()
                            .putInt("device_type", 3)
                            .putInt("venue_id", venueId != null ? venueId : -1)
                            .putString("user_name", Util.isPresent(Pushwoosh.getInstance().getUserId()) ? Pushwoosh.getInstance().getUserId() : "")
                            .build());
            stopThisService(GAConstants.Action.ARRIVED, new PABus.WaitlistRegistrationArrived());
        }).setCancelable(false)
                .setTitle(getString(R.string.arrived_title)).setMessage(getString(R.string.arrived_msg));

        AlertDialog alert = ad.create();
        if (alert.getWindow() != null) {
            if (Build.VERSION.SDK_INT < 26) {
                alert.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            } else {
                alert.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            }
        }
        alert.show();
    }

    /**
     * Passes the venue as JSON, the expiry in epoch milliseconds, the allowed duration and the
     * user; a duration of 30 minutes becomes 1800000 ms, and with no minutes the extra is left
     * out.
     */
    private void startWaitlistStatusActivity(WaitlistRegistrationObject regObject) {
        Venue venue = regObject.getVenue();
        Intent intent = new Intent(getApplicationContext(), WaitlistStatusActivity.class);
        intent.putExtra("EXTRA_VENUE", new Gson().toJson(venue, Venue.class));
        intent.putExtra("EXTRA_EXPIRES_AT", mNoShowDate.getTime());
        if (venue != null && venue.getWaitlistMinutesAllowed() != null) {
            intent.putExtra("EXTRA_DURATION", venue.getWaitlistMinutesAllowed() * 60000L);
        }
        intent.putExtra("EXTRA_USER", new Gson().toJson(PokerAtlasSingleton.getInstance().getUser(), User.class));
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Collapses the card once the status screen is opening.
        mCardView.startAnimation(mScaleOut);
    }

    /**
     * The order matters. The event is logged first because logOwlEvent reads the venue from the
     * registration, which is cleared next. The registration is cleared before the event is posted,
     * so subscribers see no registration. stopSelf then leads to onDestroy, which also posts
     * WaitlistRegistrationStopped.
     */
    private void stopThisService(String action, PABus.Event event) {
        logOwlEvent(action);
        PokerAtlasSingleton.getInstance().setWaitlistRegistrationObject(null);
        PokerAtlasSingleton.postEvent(event);
        // A cancelled registration broadcasts WAITLIST_CANCELLED and every other ending broadcasts
        // WAITLIST_FINISHED, both limited to this package.
        sendBroadcast(new Intent(event instanceof PABus.WaitlistRegistrationCancelled ? "WAITLIST_CANCELLED" : "WAITLIST_FINISHED")
                .setPackage(getPackageName()));
        stopSelf();
    }

}
