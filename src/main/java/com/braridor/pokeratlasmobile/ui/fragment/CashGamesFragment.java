/*
 * Shows the cash-games screen: it first asks UserManager for the user, then fetches details for
 * each cached venue that has cash games, and once every cached venue has been counted it puts a
 * list or map child fragment into the container. The chain runs in order: onViewCreated calls
 * makeUserRequest, whose success and error callbacks both call makeVenuesRequest, whose last
 * callback calls setupFragment. mCashVenues and mUser are filled by the requests and passed to the
 * map fragments. Child fragments are looked up by tag and toggled with hide/show, with
 * mLastFragment tracking the visible one.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdView;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.network.UserManager;
import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.User;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse;
import com.braridor.pokeratlasmobile.objects.response.VenueResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.activity.PokerAtlasActivity;
import com.braridor.pokeratlasmobile.ui.util.AdUtil;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.List;

public class CashGamesFragment extends Fragment {

    /**
     * Tags under which each child is added, so setupFragment can find an existing instance in the
     * child fragment manager and reuse it instead of adding a second copy.
     */
    private static final String CASH_GAMES_MAP_FRAGMENT = "CashGamesMapFragment";
    private static final String LIVE_CASH_GAMES_MAP_FRAGMENT = "LiveCashGamesMapFragment";
    private static final String CASH_GAMES_LIST_FRAGMENT = "CashGamesListFragment";

    /**
     * Detailed venues returned by VenuesManager; cleared at the start of each venue round and
     * handed to whichever map fragment is created.
     */
    private final List<Venue> mCashVenues = new ArrayList<>();

    private FirebaseAnalyticsHelper mAnalyticsHelper;
    /**
     * Child currently in the container; the next setupFragment hides it before showing or adding
     * the new one.
     */
    private Fragment mLastFragment;
    private FrameLayout mFragmentContainer;
    private ImageView mModeImage;
    private ProgressBar mProgressBar;
    private RobotoTextView mModeText;

    private CashGamesFragmentListener mListener;
    /**
     * Decides which branch setupFragment takes; starts as LIST.
     */
    private CashMode mCashMode = CashMode.LIST;
    /**
     * Number of cached venues accounted for in the current round, whether skipped, answered or
     * failed; setupFragment runs when it reaches the list size.
     */
    private int venueRequestCount = 0;
    private View mView;
    /**
     * Stays null if the user request fails or returns no user; the map fragments receive it as is.
     */
    private User mUser;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cash_games, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAnalyticsHelper = new FirebaseAnalyticsHelper(requireActivity());
        mView = view;
        mFragmentContainer = view.findViewById(R.id.cash_games_main_container);
        mProgressBar = view.findViewById(R.id.cash_games_progressBar);
        mModeImage = view.findViewById(R.id.cash_games_mode_image);
        mModeText = view.findViewById(R.id.cash_games_mode_text);

        // These helpers read mView, so it must be assigned above; makeUserRequest only starts the
        // asynchronous chain and returns at once.
        setupBannerAd();
        makeUserRequest();
        setupModeLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The offline check only shows a toast; it does not stop or retry any request.
        if (!Util.isDeviceOnline(PokerAtlasApp.getContext())) {
            Toast.makeText(getActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when attached to PokerAtlasActivity; if the cast fails the
        // exception is printed and mListener stays null, so mode clicks then do nothing.
        if (context instanceof PokerAtlasActivity) {
            try {
                mListener = (CashGamesFragmentListener) context;
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    private void setupBannerAd() {
        AdUtil.setupBannerAd((AdView) mView.findViewById(R.id.cash_games_banner_adView),
                mView.findViewById(R.id.banner_dropshadow));
    }

    private void makeUserRequest() {
        // Both outcomes go on to makeVenuesRequest, so venues load even when the user lookup
        // fails.
        UserManager.showUser(new UserManager.RequestListener<ShowUserResponse>() {
            @Override
            public void onFinished(ShowUserResponse response) {
                if (response.getUser() != null) {
                    mUser = response.getUser();
                }
                makeVenuesRequest();
            }

            @Override
            public void onError(String errorCode, String error) {
                makeVenuesRequest();
            }
        });
    }

    private void makeVenuesRequest() {
        final List<Venue> venues = PokerAtlasSingleton.getInstance().getVenues();

        // When Util.isPresent rejects the cached list, nothing is requested, the progress bar is
        // not shown and no child fragment is added.
        if (Util.isPresent(venues)) {
            mProgressBar.setVisibility(View.VISIBLE);
            // Reset before the loop so a repeated call counts from zero and does not keep venues
            // from an earlier round.
            venueRequestCount = 0;
            mCashVenues.clear();
            for (Venue venue : venues) {
                if (venue.getHasCashGames()) {
                    VenuesManager.getVenueById(venue.getId().intValue(), true, new VenuesManager.RequestListener<VenueResponse>() {
                        @Override
                        public void onFinished(VenueResponse response, int venueId) {
                            venueRequestCount++;
                            if (response.getVenue() != null) {
                                Venue venue = response.getVenue();
                                mCashVenues.add(venue);
                            }

                            // The target is the size of the whole cached list, because venues
                            // without cash games are counted in the else branch. Example: with 3
                            // venues of which 2 have cash games, the skipped one counts 1 at once,
                            // the two responses bring it to 2 and 3, and only the third calls
                            // setupFragment.
                            if (venueRequestCount == venues.size()) {
                                mProgressBar.setVisibility(View.GONE);
                                setupFragment();
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // A failed lookup still counts, so one error does not stop the child
                            // fragment from appearing; that venue is just missing from
                            // mCashVenues.
                            venueRequestCount++;
                            if (venueRequestCount == venues.size()) {
                                mProgressBar.setVisibility(View.GONE);
                                setupFragment();
                            }
                        }
                    });
                } else {
                    // Counted synchronously; if every venue lacks cash games the loop itself
                    // reaches the size and calls setupFragment with an empty mCashVenues.
                    venueRequestCount++;
                    if (venueRequestCount == venues.size()) {
                        mProgressBar.setVisibility(View.GONE);
                        setupFragment();
                    }
                }
            }
        }
    }

    private void setupModeLayout() {
        FrameLayout modeContainer = mView.findViewById(R.id.cash_games_mode_container);
        // The click does not switch modes here; it only notifies the listener, if any.
        modeContainer.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCashGameModeClick();
            }
        });
    }

    private void setupFragment() {
        // The callbacks can fire after the fragment has left its activity, and
        // getChildFragmentManager would throw then, so the method stops early.
        if (!isAdded()) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment fragment;

        switch (mCashMode) {
            case MAP:
                CashGamesListFragment listFragment = (CashGamesListFragment) getChildFragmentManager().findFragmentByTag(CASH_GAMES_LIST_FRAGMENT);
                // The live map is chosen only when the list fragment exists and its pager shows
                // tab 1; with no list fragment or tab 0, the offered map is used.
                if (listFragment == null || listFragment.getSelectedTabPosition() != 1) {
                    CashGamesMapFragment cashGamesMapFragment = (CashGamesMapFragment) getChildFragmentManager().findFragmentByTag(CASH_GAMES_MAP_FRAGMENT);

                    if (cashGamesMapFragment == null) {
                        // Created only when none is found by tag; a found instance keeps the
                        // venues, location and user it was built with.
                        cashGamesMapFragment = CashGamesMapFragment.newInstance(mCashVenues, PokerAtlasSingleton.getInstance().getLocation(), mUser);
                    }

                    if (mLastFragment != null) {
                        transaction.hide(mLastFragment);
                    }

                    // An instance already in the manager is shown again rather than added, which
                    // would add it twice under one tag.
                    if (cashGamesMapFragment.isAdded()) {
                        transaction.show(cashGamesMapFragment);
                    } else {
                        transaction.add(mFragmentContainer.getId(), cashGamesMapFragment, CASH_GAMES_MAP_FRAGMENT);
                    }

                    fragment = cashGamesMapFragment;
                    mModeImage.setImageResource(R.mipmap.ic_view_list_white_24dp);
                    mModeText.setText(getString(R.string.poker_rooms_switch_to_list_view));
                    mAnalyticsHelper.logNavigationClick("offered_cash_map");
                } else {
                    LiveCashGamesMapFragment liveCashGamesMapFragment = (LiveCashGamesMapFragment) getChildFragmentManager().findFragmentByTag(LIVE_CASH_GAMES_MAP_FRAGMENT);

                    if (liveCashGamesMapFragment == null) {
                        liveCashGamesMapFragment = LiveCashGamesMapFragment.newInstance(mCashVenues, PokerAtlasSingleton.getInstance().getLocation(), mUser);
                    }

                    if (mLastFragment != null) {
                        transaction.hide(mLastFragment);
                    }

                    if (liveCashGamesMapFragment.isAdded()) {
                        transaction.show(liveCashGamesMapFragment);
                    } else {
                        transaction.add(mFragmentContainer.getId(), liveCashGamesMapFragment, LIVE_CASH_GAMES_MAP_FRAGMENT);
                    }

                    fragment = liveCashGamesMapFragment;
                    mAnalyticsHelper.logNavigationClick("live_cash_map");
                }
                break;
            case LIST:
            default:
                CashGamesListFragment cashGamesListFragment = (CashGamesListFragment) getChildFragmentManager().findFragmentByTag(CASH_GAMES_LIST_FRAGMENT);

                if (cashGamesListFragment == null) {
                    // The list fragment loads its own venues, so it needs no arguments.
                    cashGamesListFragment = CashGamesListFragment.newInstance();
                }

                if (mLastFragment != null) {
                    transaction.hide(mLastFragment);
                }

                if (cashGamesListFragment.isAdded()) {
                    transaction.show(cashGamesListFragment);
                } else {
                    transaction.add(mFragmentContainer.getId(), cashGamesListFragment, CASH_GAMES_LIST_FRAGMENT);
                }

                fragment = cashGamesListFragment;
                mModeImage.setImageResource(R.mipmap.ic_map_white_24dp);
                mModeText.setText(getString(R.string.poker_rooms_switch_to_map_view));
                break;
        }

        // Recorded before commit so the next call hides this child; each switch also goes on the
        // back stack.
        mLastFragment = fragment;
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public interface CashGamesFragmentListener {
        void onCashGameModeClick();
    }

    public enum CashMode {
        MAP,
        LIST
    }
}
