/*
 * Shows a static online-poker screen whose pull-to-refresh gesture only clears its own spinner.
 * Two flags follow the page: setUserVisibleHint records whether it is visible, and onResume or a
 * visible hint with a view present sets isViewLoaded the first time visibility and a view
 * coincide. onViewCreated resets that flag, so each new view has to be marked again.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braridor.pokeratlasmobile.R;

public class OnlinePokerFragment extends Fragment {

    private CardView mAnnouncementsCard;
    private SwipeRefreshLayout mRefreshLayout;

    /**
     * Kept from onViewCreated so setupSwipeRefresh can find the refresh layout, and it must be set
     * before that call.
     */
    private View mView;

    private boolean isViewVisible = false;
    private boolean isViewLoaded = false;

    public static OnlinePokerFragment newInstance() {
        OnlinePokerFragment fragment = new OnlinePokerFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_online_poker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the flag for each new view, so the next visible resume or hint marks it loaded
        // again.
        isViewLoaded = false;

        mView = view;

        // SETUP SWIPE REFRESH
        setupSwipeRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isViewVisible && !isViewLoaded) {
            isViewLoaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            isViewVisible = true;

            // getView() is null until onCreateView has returned, so a hint that arrives earlier
            // leaves the marking to onResume.
            if (getView() != null && !isViewLoaded) {
                isViewLoaded = true;
            }

        } else {
            isViewVisible = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides a spinner left on when the screen leaves the foreground.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /** HANDLE REFRESH LAYOUT */
    private void setupSwipeRefresh() {
        mRefreshLayout = mView.findViewById(R.id.online_poker_swipeRefreshLayout);
        // The refresh fetches nothing; it only stops the indicator that the gesture started.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // STOP THE REFRESH INDICATOR
                mRefreshLayout.setRefreshing(false);
            }
        });

        mRefreshLayout.setColorSchemeResources(R.color.Green600);
    }
}
