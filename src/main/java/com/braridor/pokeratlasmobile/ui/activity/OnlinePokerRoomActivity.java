/*
 * Shows one online poker room passed in as a JSON venue extra: a toolbar with its name and logo,
 * an optional takeover image, a three-tab pager, a banner ad, and a floating button that opens
 * review and table-talk shortcuts. onCreate reads the venue, binds views, and sets up the toolbar
 * and ads. It then posts the FAB setup at 250 ms and the tab setup at 500 ms. The favorite action
 * re-fetches the user, adds or removes the venue, then fetches again to repaint the heart icon and
 * confirm. The mini-FAB background's visibility is the shared open/closed state of the shortcut
 * menu, read by both the FAB click handler and back handling.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.network.UserManager;
import com.braridor.pokeratlasmobile.objects.Favorite;
import com.braridor.pokeratlasmobile.objects.User;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.enums.FavoriteType;
import com.braridor.pokeratlasmobile.objects.enums.PushwooshEvents;
import com.braridor.pokeratlasmobile.objects.enums.WebPath;
import com.braridor.pokeratlasmobile.objects.response.FavoriteResponse;
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.fragment.LiveCashGamesFragment;
import com.braridor.pokeratlasmobile.ui.fragment.NoTournamentsFragment;
import com.braridor.pokeratlasmobile.ui.fragment.OfferedCashGamesFragment;
import com.braridor.pokeratlasmobile.ui.fragment.OnlineOverviewFragment;
import com.braridor.pokeratlasmobile.ui.fragment.TournamentsByVenueFragment;
import com.braridor.pokeratlasmobile.ui.fragment.TournamentsByVenueParentFragment;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;
import com.braridor.pokeratlasmobile.widget.NoSwipeViewPager;
import com.braridor.pokeratlasmobile.widget.ScrollAwareFabBehavior;
import com.pushwoosh.inapp.InAppManager;
import com.pushwoosh.tags.TagsBundle;

import static com.braridor.pokeratlasmobile.util.Util.isPresent;

public class OnlinePokerRoomActivity extends AppCompatActivity {
    /**
     * Key for the venue as a Gson JSON string, used both for the incoming extra and for the extra
     * handed to the review screen.
     */
    public static final String ARG_VENUE = "venue";

    /**
     * Latest user from a showUser fetch; null until one succeeds, and read only for the username
     * sent with the added-favorite event.
     */
    private User mUser;
    /**
     * Stays null when the extra is missing or empty; the toolbar, share and review paths check for
     * that, while the pager and favorite paths dereference it directly.
     */
    private Venue mVenue;

    private FloatingActionButton mFab;
    private LinearLayout mBodyContainer;

    private TabLayout mTabLayout;
    private NoSwipeViewPager mViewPager;

    private ImageView mPokerRoomImageView;
    private ImageView mTakeOverImageView;

    /**
     * Null until the framework calls onCreateOptionsMenu, which is why setupToolbar checks it
     * before repainting the favorite icon.
     */
    private Menu mMenu;

    private InterstitialAd mInterstitialAd;

    private FirebaseAnalyticsHelper mAnalyticsHelper;

    /**
     * Parses the JSON under ARG_VENUE with Gson; a missing or empty string leaves mVenue
     * unchanged, and malformed JSON makes Gson throw its JsonSyntaxException out of onCreate.
     */
    private void initializeFromBundle(Bundle bundle) {
        String venueJson = bundle.getString(ARG_VENUE);
        if (venueJson != null && !venueJson.isEmpty()) {
            mVenue = (new Gson()).fromJson(venueJson, Venue.class);
        }
    }

    private void initializeFromExtras() {
        Bundle extras = (getIntent() == null) ? null : getIntent().getExtras();
        if (extras != null) {
            initializeFromBundle(extras);
            extras.clear();
        }
    }

    private void initializeFromSavedInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null)
            return;

        initializeFromBundle(savedInstanceState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the activity is being recreated; it calls PokerAtlasActivity's
        // static helper and returns before setContentView, so none of the views or fields below
        // are set up in that case.
        if (savedInstanceState != null) {
            PokerAtlasActivity.startOverOnPurposeSoIDontWakeUpInADitchWithNoMemory(this);
            return;
        }

        setContentView(R.layout.activity_online_poker_room);

        // The venue has to be read before setupToolbar, which uses mVenue for the title, logo and
        // takeover image.
        initializeFromExtras();
        initializeFromSavedInstanceState(savedInstanceState);

        mAnalyticsHelper = new FirebaseAnalyticsHelper(this);

        mPokerRoomImageView = findViewById(R.id.poker_room_image);
        mTakeOverImageView = findViewById(R.id.poker_room_takeover_image);
        mTabLayout = findViewById(R.id.poker_room_tabLayout);
        mViewPager = findViewById(R.id.poker_room_viewPager);
        mFab = findViewById(R.id.poker_room_fab);
        mBodyContainer = findViewById(R.id.poker_room_body);

        setupToolbar();

        setupInterstitialAd();

        setupBannerAd();

        // A Handler built with no arguments posts to this thread's looper. The FAB scales in first
        // and the tab body slides in 250 ms later. The FAB's click listener is only attached once
        // setupFab runs.
        new Handler().postDelayed(this::setupFab, 250);

        new Handler().postDelayed(this::setupTabs, 500);
    }

    @Override
    public void onSaveInstanceState(Bundle outInstanceState) {
        super.onSaveInstanceState(outInstanceState);

        // Adds a marker entry to the saved state; onCreate treats any non-null saved bundle as a
        // recreation.
        outInstanceState.putInt("PA", 1);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow goes through onBackPressed, so an open shortcut menu closes first
        // instead of the activity finishing.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // A visible background overlay means the shortcut menu is open, so back closes that menu
        // rather than leaving the screen.
        if (findViewById(R.id.poker_room_minifabs_background).getVisibility() == View.VISIBLE) {
            hideMiniFabs();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.poker_room_menu, menu);
        mMenu = menu;

        // onCreateOptionsMenu and setupToolbar can run in either order. Each checks for the
        // other's state (the venue here, the menu there), so the heart icon gets painted, without
        // a dialog, once both exist.
        if (mVenue != null && mVenue.getId() != null) {
            updateFaveIcon(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_favorite:
                updateFavorite();

                return true;

            case R.id.action_share:
                if (mVenue != null && (isPresent(mVenue.getName()) || isPresent(mVenue.getTwitter()))) {
                    String textToShare = "";
                    if (isPresent(mVenue.getSlug())) {
                        textToShare = "www.cardroomguide.example/" + WebPath.VENUE.getName() + "/" + mVenue.getSlug();
                    } else if (isPresent(mVenue.getUrl())) {
                        textToShare = mVenue.getUrl().replace("http://", "").replace("https://", "");
                    }
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, textToShare);
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, "Share Poker Room with"));

                    mAnalyticsHelper.logShare(-1, "venue");
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

    private void updateFavorite() {
        // The user is fetched again on each tap instead of trusting mUser, so add or remove is
        // decided from the server's current favorites. If the fetch fails, onError shows a
        // dialog saying the favorites were not updated.
        UserManager.showUser(new UserManager.RequestListener<ShowUserResponse>() {
            @Override
            public void onFinished(ShowUserResponse response) {
                User user = response.getUser();

                // With no user or no favorites, faveId stays -1 and alreadyFave stays false, which
                // sends the flow down the add branch.
                Integer faveId = -1;
                boolean alreadyFave = false;

                if (user != null) {
                    mUser = user;
                    if (isPresent(user.getFavorites())) {
                        for (Favorite favorite : user.getFavorites()) {
                            // A favorite matches only when its type is the venue type and its
                            // favoriteable id equals this venue's id. The first match supplies the
                            // favorite record id that removal needs. mVenue must be non-null here.
                            if (favorite.getFavoriteableType().equals(FavoriteType.VENUE.getName()) &&
                                    favorite.getFavoriteableId().equals(mVenue.getId())) {
                                alreadyFave = true;
                                faveId = favorite.getId();
                                break;
                            }
                        }
                    }
                }

                // One indeterminate dialog serves both branches, and each callback dismisses it,
                // if still showing, before reporting the outcome.
                ProgressDialog progressDialog = new ProgressDialog(OnlinePokerRoomActivity.this,
                        R.style.AlertDialogTheme);
                progressDialog.setIndeterminate(true);

                if (alreadyFave) {
                    progressDialog.setMessage("Removing " + mVenue.getShortName() +
                            " from your favorites...");
                    progressDialog.show();

                    UserManager.removeFavoriteById(faveId, new UserManager.RequestListener<FavoriteResponse>() {
                        @Override
                        public void onFinished(FavoriteResponse response) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            Favorite removedFaveFav = response.getFavorite();

                            // Removal counts only when the server returns the favorite flagged as
                            // destroyed. updateFaveIcon(true) then re-fetches the user and picks
                            // the confirmation dialog from that fresh state.
                            if (removedFaveFav != null && removedFaveFav.getDestroyed()) {
                                updateFaveIcon(true);
                            } else {
                                failedToRemoveFromFavoritesDialog();
                            }
                        }

                        @Override
                        public void onError(String errorMessage, String errorTitle) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            failedToRemoveFromFavoritesDialog();
                        }
                    });
                } else {
                    progressDialog.setMessage("Adding " + mVenue.getShortName() +
                            " to your favorites...");
                    progressDialog.show();

                    UserManager.addFavorite(mVenue.getId(), new UserManager.RequestListener<FavoriteResponse>() {
                        @Override
                        public void onFinished(FavoriteResponse response) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            // Any returned favorite counts as success; the icon and the
                            // confirmation dialog then come from a new user fetch, not from this
                            // response.
                            if (response.getFavorite() != null) {
                                updateFaveIcon(true);
                            } else {
                                failedToAddToFavoritesDialog();
                            }
                        }

                        @Override
                        public void onError(String errorMessage, String errorTitle) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            failedToAddToFavoritesDialog();
                        }
                    });
                }
            }

            @Override
            public void onError(String errorMessage, String errorTitle) {
                new AlertDialog.Builder(OnlinePokerRoomActivity.this)
                        .setTitle(OnlinePokerRoomActivity.this.getString(R.string.title_bad_beat))
                        .setMessage("Something went wrong and your favorites were not updated. Please try again.")
                        .setPositiveButton(OnlinePokerRoomActivity.this.getString(R.string.dialog_ok), (d, which) -> d.dismiss())
                        .show();
            }
        });
    }

    /**
     * Re-fetches the user and paints the heart red when this venue is among their venue favorites,
     * white otherwise. With showDialog true, it then shows the added or removed confirmation based
     * on that same result. On a failed fetch, the icon and dialogs are left as they are.
     */
    private void updateFaveIcon(boolean showDialog) {
        UserManager.showUser(new UserManager.RequestListener<ShowUserResponse>() {
            @Override
            public void onFinished(ShowUserResponse response) {
                User user = response.getUser();

                boolean alreadyFave = false;

                if (user != null) {
                    mUser = user;
                    if (isPresent(user.getFavorites())) {
                        for (Favorite favorite : user.getFavorites()) {
                            if (favorite.getFavoriteableType().equals(FavoriteType.VENUE.getName()) &&
                                    favorite.getFavoriteableId().equals(mVenue.getId())) {
                                alreadyFave = true;
                                break;
                            }
                        }
                    }
                }

                // getItem(1) relies on the favorite action being the second item in
                // poker_room_menu; reordering the menu would repaint a different item.
                mMenu.getItem(1).setIcon(ContextCompat.getDrawable(OnlinePokerRoomActivity.this, alreadyFave ?
                        R.mipmap.ic_favorite_red_24dp : R.mipmap.ic_favorite_white_24dp));

                if (showDialog) {
                    if (alreadyFave) {
                        addedToFavoritesDialog();
                    } else {
                        removedFromFavoritesDialog();
                    }
                }
            }

            @Override
            public void onError(String errorMessage, String errorTitle) {

            }
        });
    }

    /**
     * Non-cancelable confirmation that closes only through OK. OK posts the added-favorite
     * Pushwoosh in-app event with device_type 3 and the username, or an empty string when mUser or
     * its username is missing.
     */
    private void addedToFavoritesDialog() {
        String message = mVenue.getName() + " has been added to your favorites on CardRoomGuide.";

        AlertDialog.Builder adb = new AlertDialog.Builder(OnlinePokerRoomActivity.this);
        adb.setPositiveButton(OnlinePokerRoomActivity.this.getString(R.string.dialog_ok), (d, which) -> {
            TagsBundle bundle = new TagsBundle.Builder()
                    .putInt("device_type", 3)
                    .putString("user_name", mUser != null && isPresent(mUser.getUsername()) ? mUser.getUsername() : "")
                    .build();
            InAppManager.getInstance().postEvent(PushwooshEvents.ADDED_FAVORITE.getName(), bundle);
            d.dismiss();
        })
                .setCancelable(false)
                .setTitle("Boom!")
                .setMessage(message);
        AlertDialog ad = adb.create();
        ad.show();
    }

    /**
     * Shown for a request error or for a response with no favorite; unlike the confirmation, back
     * or an outside tap can also dismiss it.
     */
    private void failedToAddToFavoritesDialog() {
        String message = "Something went wrong and " + mVenue.getName() +
                " was not added to your favorites. Please try again.";

        AlertDialog.Builder adb = new AlertDialog
                .Builder(OnlinePokerRoomActivity.this);
        adb.setPositiveButton(OnlinePokerRoomActivity.this.getString(R.string.dialog_ok), (d, which) -> {
            d.dismiss();
        })
                .setTitle(OnlinePokerRoomActivity.this.getString(R.string.title_bad_beat))
                .setMessage(message);
        AlertDialog ad = adb.create();
        ad.show();
    }

    /**
     * Reached from updateFaveIcon(true) when the refreshed favorites no longer contain this venue.
     */
    private void removedFromFavoritesDialog() {
        String message = mVenue.getName() + " has been removed from your favorites on CardRoomGuide.";

        AlertDialog.Builder adb = new AlertDialog.Builder(OnlinePokerRoomActivity.this);
        adb.setPositiveButton(OnlinePokerRoomActivity.this.getString(R.string.dialog_ok), (d, which) -> {
            d.dismiss();
        })
                .setTitle("Goodbye for now!")
                .setMessage(message);
        AlertDialog ad = adb.create();
        ad.show();
    }

    /**
     * Shown for a request error, for a missing favorite, or for one not flagged as destroyed.
     */
    private void failedToRemoveFromFavoritesDialog() {
        String message = "Something went wrong and " + mVenue.getName() +
                " was not removed from your favorites. Please try again.";

        AlertDialog.Builder adb = new AlertDialog
                .Builder(OnlinePokerRoomActivity.this);
        adb.setPositiveButton(OnlinePokerRoomActivity.this.getString(R.string.dialog_ok), (d, which) -> {
            d.dismiss();
        })
                .setTitle(OnlinePokerRoomActivity.this.getString(R.string.title_bad_beat))
                .setMessage(message);
        AlertDialog ad = adb.create();
        ad.show();
    }

    /**
     * Installs the toolbar with an up arrow. When a venue is present, it sets the short name as
     * the title and loads the logo.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.poker_room_toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            if (mVenue != null) {
                getSupportActionBar().setTitle(mVenue.getShortName());
            }
        }

        if (mVenue != null) {
            PokerAtlasApp.glide(mVenue.getLogoUrl()).into(mPokerRoomImageView);

            // The takeover image appears only when showTakeOver is true (null counts as false) and
            // an image URL is present. Tapping it opens the takeover link through ACTION_VIEW and
            // logs the click, and does nothing when there is no link.
            if (mVenue.getShowTakeOver() != null && mVenue.getShowTakeOver() &&
                    isPresent(mVenue.getTakeOverImageUrl())) {
                mTakeOverImageView.setVisibility(View.VISIBLE);
                PokerAtlasApp.glide(mVenue.getTakeOverImageUrl()).into(mTakeOverImageView);

                mTakeOverImageView.setOnClickListener(v -> {
                    if (isPresent(mVenue.getTakeOverLink())) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(mVenue.getTakeOverLink()));
                        startActivity(i);

                        mAnalyticsHelper.logSelectContent(mVenue.getId(), "takeover_ad");
                    }
                });
            }

            // Usually null here, because onCreate runs before the options menu is built;
            // onCreateOptionsMenu covers that case.
            if (mMenu != null) {
                updateFaveIcon(false);
            }
        }
    }

    private void setupInterstitialAd() {
    }

    /**
     * Requests a banner only when the singleton reports DFP as enabled; otherwise the ad view is
     * set to GONE so it takes no space.
     */
    private void setupBannerAd() {
        AdView adView = findViewById(R.id.poker_room_banner_adView);

        if (PokerAtlasSingleton.getInstance().dfpEnabled()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    // On load, the ad and its shadow are revealed, and 200 ms later the ad's
                    // background is filled with a colour sampled from the ad itself.
                    adView.setVisibility(View.VISIBLE);
                    findViewById(R.id.banner_dropshadow).setVisibility(View.VISIBLE);

                    new Handler().postDelayed(() -> {
                        // Sampling the ad's pixels may fail, so errors are only logged
                        try {
                            // add pixel color as background color
                            adView.setDrawingCacheEnabled(true);
                            adView.buildDrawingCache();
                            Bitmap bmp = adView.getDrawingCache();

                            // getPixel throws when the cached bitmap is narrower than 201 px or
                            // shorter than 4 px, and getDrawingCache may return null; the catch
                            // below absorbs both.
                            int pixel = bmp.getPixel(200, 3); // pixel at x = 200, 3 pixels down from the top edge

                            int redValue = Color.red(pixel);
                            int blueValue = Color.blue(pixel);
                            int greenValue = Color.green(pixel);

                            adView.setDrawingCacheEnabled(false);
                            // Color.rgb sets alpha to 255, so the background is opaque even when
                            // the sampled pixel was translucent.
                            adView.setBackgroundColor(Color.rgb(redValue, greenValue, blueValue));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, 200);
                }
            });
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    private void requestNewInterstitial() {
    }

    /**
     * Reveals the body with a 200 ms slide-and-fade, then attaches the pager adapter. mVenue must
     * be non-null by now, because the adapter's getItem dereferences it.
     */
    private void setupTabs() {
        mBodyContainer.setVisibility(View.VISIBLE);

        Animation anim = AnimationUtils.loadAnimation(OnlinePokerRoomActivity.this,
                R.anim.slide_fade_in_bottom);
        anim.setDuration(200);
        mBodyContainer.startAnimation(anim);

        PokerRoomPagerAdapter pagerAdapter =
                new PokerRoomPagerAdapter(getSupportFragmentManager());

        // Keeps one page on each side of the current one alive, so a neighbouring tab's fragment
        // is built before it is shown.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(pagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Shows the main FAB, gives it ScrollAwareFabBehavior anchored to the tab body, and scales it
     * in over 150 ms. It then wires the shortcut listeners, so the FAB only responds from this
     * point on.
     */
    private void setupFab() {
        mFab.show();

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mFab.getLayoutParams();
        params.setBehavior(new ScrollAwareFabBehavior());
        params.setAnchorId(R.id.poker_room_body);

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.scale_in);
        anim.setDuration(150);
        mFab.startAnimation(anim);

        setupFabMinis();
    }

    /**
     * Each mini FAB shares one listener with its label card, so tapping either opens the same
     * screen. A tap on the dim background closes the menu, and the main FAB toggles it based on
     * the background's visibility.
     */
    private void setupFabMinis() {
        FrameLayout miniFabsBackground = findViewById(R.id.poker_room_minifabs_background);

        // Set up Review Mini-FAB
        FloatingActionButton reviewFab = findViewById(R.id.poker_room_fab_review);
        FrameLayout reviewFabCardContainer = findViewById(R.id.poker_room_fab_review_card);
        reviewFab.setOnClickListener(reviewClickListener);
        reviewFabCardContainer.setOnClickListener(reviewClickListener);

        // Set up Table Talk Mini-FAB
        FloatingActionButton tableTalkFab = findViewById(R.id.poker_room_fab_tabletalk);
        FrameLayout tableTalkFabCardContainer = findViewById(R.id.poker_room_fab_tabletalk_card);
        tableTalkFab.setOnClickListener(tableTalkClickListener);
        tableTalkFabCardContainer.setOnClickListener(tableTalkClickListener);

        // Set up background
        miniFabsBackground.setOnClickListener(v -> {
            hideMiniFabs();
        });

        mFab.setOnClickListener((v) -> {
            if (miniFabsBackground.getVisibility() != View.VISIBLE) {
                showMiniFabs();
            } else {
                hideMiniFabs();
            }
        });
    }

    /**
     * The main FAB rotates from 0 to 135 degrees with overshoot, and fillAfter keeps it turned.
     * The background fades in over 200 ms, and the table-talk shortcut slides up 50 ms after the
     * review one for a staggered entry.
     */
    private void showMiniFabs() {
        // Set up animations
        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.fab_slide_up);
        Animation fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeIn.setDuration(200);

        Animation slideUpTwo = AnimationUtils.loadAnimation(this, R.anim.fab_slide_up);
        slideUpTwo.setStartOffset(50);
        Animation slideUpThree = AnimationUtils.loadAnimation(this, R.anim.fab_slide_up);
        slideUpThree.setStartOffset(100);

        RotateAnimation rotate = new RotateAnimation(0, 135, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setInterpolator(new OvershootInterpolator());
        rotate.setFillAfter(true);

        // Set up FAB and Mini-FABs
        FrameLayout miniFabsBackground = findViewById(R.id.poker_room_minifabs_background);

        FloatingActionButton reviewFab = findViewById(R.id.poker_room_fab_review);
        FrameLayout fabCardFrameLayout = findViewById(R.id.poker_room_fab_review_card);

        FloatingActionButton tableTalkFab = findViewById(R.id.poker_room_fab_tabletalk);
        FrameLayout tableTalkCardFrameLayout = findViewById(R.id.poker_room_fab_tabletalk_card);

        mFab.startAnimation(rotate);

        // Making the background VISIBLE is what later tells the FAB click and back handling that
        // the menu is open.
        miniFabsBackground.setVisibility(View.VISIBLE);
        miniFabsBackground.startAnimation(fadeIn);

        reviewFab.show();
        fabCardFrameLayout.setVisibility(View.VISIBLE);
        reviewFab.startAnimation(slideUp);
        fabCardFrameLayout.startAnimation(slideUp);

        tableTalkFab.show();
        tableTalkCardFrameLayout.setVisibility(View.VISIBLE);
        tableTalkFab.startAnimation(slideUpTwo);
        tableTalkCardFrameLayout.startAnimation(slideUpTwo);
    }

    /**
     * Reverses showMiniFabs. It rotates the FAB from 135 back to 0, sets the background GONE to
     * mark the menu closed, and hides both shortcuts with the scale-out animation.
     */
    private void hideMiniFabs() {
        // Set up animations
        Animation fadeOut = AnimationUtils.loadAnimation(OnlinePokerRoomActivity.this, android.R.anim.fade_out);
        Animation scaleOut = AnimationUtils.loadAnimation(OnlinePokerRoomActivity.this, R.anim.fab_scale_out);
        fadeOut.setDuration(200);

        RotateAnimation rotate = new RotateAnimation(135, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setInterpolator(new OvershootInterpolator());
        rotate.setFillAfter(true);

        // Set up FAB and Mini-FABs
        FrameLayout miniFabsBackground = findViewById(R.id.poker_room_minifabs_background);

        FloatingActionButton reviewFab = findViewById(R.id.poker_room_fab_review);
        FrameLayout fabCardFrameLayout = findViewById(R.id.poker_room_fab_review_card);

        FloatingActionButton tableTalkFab = findViewById(R.id.poker_room_fab_tabletalk);
        FrameLayout tableTalkCardFrameLayout = findViewById(R.id.poker_room_fab_tabletalk_card);

        mFab.startAnimation(rotate);

        miniFabsBackground.setVisibility(View.GONE);
        miniFabsBackground.startAnimation(fadeOut);

        reviewFab.hide();
        fabCardFrameLayout.setVisibility(View.GONE);
        reviewFab.startAnimation(scaleOut);
        fabCardFrameLayout.startAnimation(scaleOut);

        tableTalkFab.hide();
        tableTalkCardFrameLayout.setVisibility(View.GONE);
        tableTalkFab.startAnimation(scaleOut);
        tableTalkCardFrameLayout.startAnimation(scaleOut);
    }

    /**
     * Starts review writing for the current venue after 300 ms, giving the close animation time to
     * play. hideMiniFabs runs immediately in every case, and nothing is launched when mVenue is
     * null.
     */
    private final View.OnClickListener reviewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mVenue != null) {
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    Intent intent = new Intent(OnlinePokerRoomActivity.this, WriteReviewActivity.class);
                    // The venue is serialized with Gson under ARG_VENUE, the same format
                    // initializeFromBundle reads here.
                    intent.putExtra(ARG_VENUE, (new Gson()).toJson(mVenue,
                            Venue.class));
                    startActivity(intent);

                    mAnalyticsHelper.logNavigationClick("venue_review");
                }, 300);
            }

            hideMiniFabs();
        }
    };

    /**
     * Opens table-talk posting without any venue extra and logs the navigation click.
     */
    private final View.OnClickListener tableTalkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(OnlinePokerRoomActivity.this, PostTableTalkActivity.class);
            startActivity(intent);

            mAnalyticsHelper.logNavigationClick("venue_table_talk");
        }
    };

    private void removeFab() {
        mFab.hide();

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mFab.getLayoutParams();
        params.setBehavior(new ScrollAwareFabBehavior());
        params.setAnchorId(-1);

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.scale_out);
        anim.setDuration(150);
        mFab.startAnimation(anim);
    }

    private void removeDetailsBody() {
        mBodyContainer.setVisibility(View.GONE);

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
        anim.setDuration(300);
        anim.setStartOffset(100);
        mBodyContainer.startAnimation(anim);
    }

    /**
     * FragmentPagerAdapter calls getItem only when the fragment manager doesn't already hold that
     * page's fragment, so each tab's fragment is chosen from mVenue as it is at that moment.
     */
    private class PokerRoomPagerAdapter extends FragmentPagerAdapter {
        String[] tabs = {"Overview", "Tourneys", "Cash"};

        PokerRoomPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return OnlineOverviewFragment.newInstance(mVenue);
                case 1:
                    // When the venue has upcoming tournaments, the tab gets the parent fragment
                    // titled "Tourneys" if showLive is set, or the plain list otherwise. Venues
                    // without upcoming tournaments get the empty-state fragment.
                    if (mVenue.hasUpcomingTournaments()) {
                        if (mVenue.getShowLive()) {
                            return TournamentsByVenueParentFragment.newInstance(mVenue, "Tourneys");
                        } else {
                            return TournamentsByVenueFragment.newInstance(mVenue);
                        }
                    }
                    return NoTournamentsFragment.newInstance(mVenue);
                case 2:
                    // The cash tab shows live games when showLive is set, and the offered games
                    // list otherwise.
                    if (mVenue.getShowLive()) {
                        return LiveCashGamesFragment.newInstance(mVenue);
                    } else {
                        return OfferedCashGamesFragment.newInstance(mVenue);
                    }
                default:
                    return NoTournamentsFragment.newInstance(mVenue);
            }
        }

        @Override
        public int getCount() {
            // The page count and titles both come from tabs, so adding a tab means extending this
            // array and the getItem switch together.
            return tabs.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }
    }
}
