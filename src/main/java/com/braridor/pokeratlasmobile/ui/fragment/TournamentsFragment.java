/*
 * Hosts the tournaments screen. It inflates a layout with a child container, a banner ad and a
 * mode toggle, then fetches the current user; once that request finishes or fails, setupFragment
 * fills the container through the child fragment manager. The mode field decides which child is
 * shown, and mLastFragment remembers the visible child so the next pass can hide or remove it.
 * Event bus registration in onCreate is undone in onDestroy, and user updates from the bus are
 * written back on the UI thread. Taps on the mode toggle go to the hosting activity through
 * TournamentsFragmentListener.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdView;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.bus.PABus;
import com.braridor.pokeratlasmobile.network.UserManager;
import com.braridor.pokeratlasmobile.objects.User;
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.activity.PokerAtlasActivity;
import com.braridor.pokeratlasmobile.ui.util.AdUtil;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;
import com.squareup.otto.Subscribe;

public class TournamentsFragment extends Fragment {
    private enum TournamentsMode {
        MAP_TOURNIES,
        MAP_SERIES,
        LIST
    }

    /**
     * Tags let setupFragment find children that were already added with findFragmentByTag and show
     * them again instead of adding duplicates; the series map tag is only used when adding.
     */
    private static final String TOURNAMENTS_LIST_FRAGMENT = "TournamentsListFragment";
    private static final String TOURNAMENTS_MAP_FRAGMENT = "TournamentsMapFragment";
    private static final String SERIES_MAP_FRAGMENT = "SeriesMapFragment";
    private static final String LIVE_CLOCKS_MAP_FRAGMENT = "LiveClocksMapFragment";

    private FrameLayout mFragmentContainer;
    private ImageView mModeImage;
    private RobotoTextView mModeText;
    private TournamentsFragmentListener mListener;
    /**
     * The child currently shown in the container; setupFragment hides it, or removes it when it is
     * a SeriesMapFragment, before showing the next one.
     */
    private Fragment mLastFragment;
    /**
     * Null until the user request or a bus update supplies a user; passed into map children when
     * they are created.
     */
    private User mUser;
    private View mView;
    /**
     * Fixed at LIST; setupFragment reads it to pick which child to show and which label the toggle
     * displays.
     */
    private final TournamentsMode mTournamentsMode = TournamentsMode.LIST;
    private FirebaseAnalyticsHelper mAnalyticsHelper;

    public static TournamentsFragment newInstance() {
        return new TournamentsFragment();
    }

    @Override
    public void onDestroy() {
        PokerAtlasSingleton.unregisterForEvents(this);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PokerAtlasSingleton.registerForEvents(this);
        mAnalyticsHelper = new FirebaseAnalyticsHelper(getActivity());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Clear the child back stack when the state allows it
        if (isAdded() && !isStateSaved(getChildFragmentManager())) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            if (childFragmentManager.getBackStackEntryCount() > 0) {
                // Every setupFragment transaction is added to the back stack, so a rebuilt view
                // would otherwise inherit old entries; a null name with POP_BACK_STACK_INCLUSIVE
                // pops all of them, and the guard matters because popping after state is saved
                // throws IllegalStateException.
                childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }

        return inflater.inflate(R.layout.fragment_tournaments_main, container, false);
    }

    /**
     * True when the manager has saved its state or is already destroyed; in either case
     * onCreateView skips the pop.
     */
    private boolean isStateSaved(FragmentManager fragmentManager) {
        return fragmentManager.isStateSaved() || fragmentManager.isDestroyed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept so setupBannerAd and setupModeLayout can look up their views after this method.
        mView = view;
        mFragmentContainer = view.findViewById(R.id.tournaments_main_container);
        mModeImage = view.findViewById(R.id.tournaments_main_mode_image);
        mModeText = view.findViewById(R.id.tournaments_main_mode_text);

        setupBannerAd();
        // Runs after the container and mode views are bound, because setupFragment, reached from
        // its callbacks, uses them.
        makeUserRequest();
        setupModeLayout();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so the offline toast can reappear each time the fragment
        // returns to the foreground; content is not reloaded here.
        if (!Util.isDeviceOnline(PokerAtlasApp.getContext())) {
            Toast.makeText(getActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a PokerAtlasActivity is cast; if it does not implement the listener the cast fails,
        // the exception is printed and mListener stays null, which the toggle click handler
        // tolerates.
        if (context instanceof PokerAtlasActivity) {
            try {
                mListener = (TournamentsFragmentListener) context;
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    private void setupBannerAd() {
        AdUtil.setupBannerAd((AdView) mView.findViewById(R.id.tournaments_banner_adView),
                mView.findViewById(R.id.banner_dropshadow));
    }

    /**
     * Both outcomes call setupFragment, so the container gets content even when the user lookup
     * fails; mUser then keeps whatever it held before.
     */
    private void makeUserRequest() {
        UserManager.showUser(new UserManager.RequestListener<ShowUserResponse>() {
            @Override
            public void onFinished(ShowUserResponse response) {
                // A response without a user leaves the previous mUser in place rather than
                // clearing it.
                if (response.getUser() != null) {
                    mUser = response.getUser();
                }

                setupFragment();
            }

            @Override
            public void onError(String error, String errorDescription) {
                setupFragment();
            }
        });
    }

    private void setupModeLayout() {
        FrameLayout modeContainer = mView.findViewById(R.id.tournaments_main_mode_container);

        modeContainer.setOnClickListener(view -> {
            // Null when the host activity is not a listener, in which case the tap does nothing.
            if (mListener != null) {
                mListener.onTournamentModeClick();
            }
        });
    }

    private void setupFragment() {
        // The user request can finish after the fragment is detached, and getChildFragmentManager
        // throws when there is no host, so it returns early.
        if (!isAdded()) {
            return;
        }
        FragmentTransaction mFragmentTransaction = getChildFragmentManager().beginTransaction();
        TournamentsListFragment tournamentsListFragment =
                (TournamentsListFragment) getChildFragmentManager().findFragmentByTag(TOURNAMENTS_LIST_FRAGMENT);

        switch (mTournamentsMode) {
            case MAP_TOURNIES:

                break;
            case MAP_SERIES:

                break;
            case LIST:
                // Reuses the list child found by tag so repeated calls do not stack duplicate
                // lists; newInstance(false) runs only when none exists.
                if (tournamentsListFragment == null) {
                    tournamentsListFragment = TournamentsListFragment.newInstance(false);
                }

                // Hide last fragment
                if (mLastFragment != null && !(mLastFragment instanceof SeriesMapFragment)) {
                    mFragmentTransaction.hide(mLastFragment);
                }

                // Remove last fragment
                if (mLastFragment != null && mLastFragment instanceof SeriesMapFragment) {
                    mFragmentTransaction.remove(mLastFragment);
                }

                // Show Fragment
                if (tournamentsListFragment.isAdded()) {
                    mFragmentTransaction.show(tournamentsListFragment);
                } else {
                    mFragmentTransaction.add(mFragmentContainer.getId(), tournamentsListFragment, TOURNAMENTS_LIST_FRAGMENT);
                }

                // Toggle the images
                mModeImage.setImageResource(R.mipmap.ic_map_white_24dp);
                // The toggle advertises the other view: with the list showing it offers the map
                // icon and label.
                mModeText.setText(getString(R.string.poker_rooms_switch_to_map_view));

                // Recorded so the next setupFragment call knows what to hide or remove.
                mLastFragment = tournamentsListFragment;
                break;
            default:
                break;
        }

        // The map shown follows the list child's selected tab: tab 1 with a series list that
        // Util.isPresent accepts gives a fresh series map, tab 2 gives the live clocks map, and
        // anything else, including a missing list child, gives the upcoming tournaments map.
        if (mTournamentsMode == TournamentsMode.MAP_TOURNIES) {
            if (tournamentsListFragment != null &&
                    tournamentsListFragment.getSelectedTabPosition() == 1 &&
                    Util.isPresent(tournamentsListFragment.getSeriesList())) {
                // Series
                SeriesMapFragment seriesMapFragment = SeriesMapFragment.newInstance(
                        tournamentsListFragment.getSeriesList(),
                        PokerAtlasSingleton.getInstance().getLocation(),
                        mUser);

                // Hide Last Fragment
                if (mLastFragment != null) {
                    mFragmentTransaction.hide(mLastFragment);
                }

                // Add new Fragment
                mFragmentTransaction.add(mFragmentContainer.getId(), seriesMapFragment, SERIES_MAP_FRAGMENT);
                mLastFragment = seriesMapFragment;
                // Each map choice logs its own navigation name to analytics.
                mAnalyticsHelper.logNavigationClick("series_map");
            } else if (tournamentsListFragment != null &&
                    tournamentsListFragment.getSelectedTabPosition() == 2) {
                // Live Clocks
                LiveClocksMapFragment liveClocksMapFragment =
                        (LiveClocksMapFragment) getChildFragmentManager().findFragmentByTag(LIVE_CLOCKS_MAP_FRAGMENT);

                // Found by tag when already added, otherwise built from the singleton's venues and
                // location and the current mUser; an existing child is not given a newer mUser.
                if (liveClocksMapFragment == null) {
                    liveClocksMapFragment = LiveClocksMapFragment.newInstance(
                            PokerAtlasSingleton.getInstance().getVenues(),
                            PokerAtlasSingleton.getInstance().getLocation(),
                            mUser);
                }

                // Hide Last Fragment
                if (mLastFragment != null) {
                    mFragmentTransaction.hide(mLastFragment);
                }

                // Show liveClocksFragment
                if (liveClocksMapFragment.isAdded()) {
                    mFragmentTransaction.show(liveClocksMapFragment);
                } else {
                    mFragmentTransaction.add(mFragmentContainer.getId(), liveClocksMapFragment, LIVE_CLOCKS_MAP_FRAGMENT);
                }

                mLastFragment = liveClocksMapFragment;
                mAnalyticsHelper.logNavigationClick("live_clocks_map");
            } else {
                // Tournies Map
                TournamentsMapFragment tournamentsMapFragment =
                        (TournamentsMapFragment) getChildFragmentManager().findFragmentByTag(TOURNAMENTS_MAP_FRAGMENT);

                if (tournamentsMapFragment == null) {
                    tournamentsMapFragment = TournamentsMapFragment.newInstance(
                            PokerAtlasSingleton.getInstance().getVenues(),
                            PokerAtlasSingleton.getInstance().getLocation(),
                            mUser);
                }

                // Hide Last Fragment
                if (mLastFragment != null) {
                    mFragmentTransaction.hide(mLastFragment);
                }

                // Show tournamentsFragment
                if (tournamentsMapFragment.isAdded()) {
                    mFragmentTransaction.show(tournamentsMapFragment);
                } else {
                    mFragmentTransaction.add(mFragmentContainer.getId(), tournamentsMapFragment, TOURNAMENTS_MAP_FRAGMENT);
                }

                mLastFragment = tournamentsMapFragment;
                mAnalyticsHelper.logNavigationClick("upcoming_map");
            }

            // Toggle the images
            mModeImage.setImageResource(R.mipmap.ic_view_list_white_24dp);
            // In map mode the toggle offers the list view instead.
            mModeText.setText(getString(R.string.poker_rooms_switch_to_list_view));
        }

        // Every call adds an unnamed back stack entry, and onCreateView later pops all of them at
        // once.
        mFragmentTransaction.addToBackStack(null);
        // The user request callback can arrive after onSaveInstanceState; commitAllowingStateLoss
        // avoids the IllegalStateException a plain commit would throw then, at the cost that this
        // change may be lost when state is restored.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Otto calls this for each UpdateUser event posted while registered; a background thread waits
     * for the activity because it may be null when the event arrives.
     */
    @Subscribe
    public void updateUser(PABus.UpdateUser user) {
        try {
            new Thread(() -> {
                // Sleeps at most six times for 250 ms each, about 1.5 seconds, while the fragment
                // has no activity; an interrupt is printed and the loop simply continues.
                for (int i = 0; getActivity() == null && i < 6; i++) {
                    try {
                        Thread.sleep(250);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                FragmentActivity activity = getActivity();
                // Still detached after the wait, so the update is dropped and mUser keeps its old
                // value.
                if (activity == null) {
                    return;
                }
                // The write is posted to the UI thread, where setupFragment also reads mUser;
                // children already showing are not updated.
                activity.runOnUiThread(() -> mUser = user.getUser());
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the host activity, which receives each tap on the mode toggle.
     */
    public interface TournamentsFragmentListener {
        void onTournamentModeClick();
    }
}
