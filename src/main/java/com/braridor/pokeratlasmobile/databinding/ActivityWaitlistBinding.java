/*
 * Connects the views of the waitlist activity layout to typed final fields so callers reach them
 * without repeated ID lookups. Either inflate method inflates R.layout.activity_waitlist, attaches
 * the result to a parent only when asked, and then passes the root to bind. bind looks up twelve
 * child views by ID in a fixed order. If every lookup succeeds, it builds the binding with the
 * root cast to CoordinatorLayout. If any lookup fails, it throws a NullPointerException naming the
 * first missing ID.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/**
 * Holds the layout root plus twelve child views. The constructor is private, so instances come
 * only from bind, which hands it non-null views.
 */
public final class ActivityWaitlistBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it as a CoordinatorLayout
     * rather than a plain View.
     */
    private final CoordinatorLayout rootView;
    /**
     * Each public field is assigned once and is never null, because bind refuses to build a
     * binding when any of these views is absent.
     */
    public final AppBarLayout waitlistAppbar;
    public final AppCompatButton waitlistArrivedButton;
    public final LinearLayout waitlistButtonsContainer;
    public final LinearLayout waitlistHeaderContainer;
    public final ProgressBar waitlistProgressBar;
    public final RecyclerView waitlistRecyclerView;
    public final AppCompatButton waitlistRegisterButton;
    public final AppCompatButton waitlistStatusLeaveWaitlistButton;
    public final SwipeRefreshLayout waitlistSwipeRefreshLayout;
    public final Toolbar waitlistToolbar;
    public final RobotoTextView waitlistToolbarTitleText;
    public final RobotoTextView waitlistToolbarVenueNameText;

    /**
     * Only called by bind after all twelve lookups have succeeded, so every argument is already
     * checked for null here.
     */
    private ActivityWaitlistBinding(CoordinatorLayout rootView, AppBarLayout waitlistAppbar, AppCompatButton waitlistArrivedButton, LinearLayout waitlistButtonsContainer, LinearLayout waitlistHeaderContainer, ProgressBar waitlistProgressBar, RecyclerView waitlistRecyclerView, AppCompatButton waitlistRegisterButton, AppCompatButton waitlistStatusLeaveWaitlistButton, SwipeRefreshLayout waitlistSwipeRefreshLayout, Toolbar waitlistToolbar, RobotoTextView waitlistToolbarTitleText, RobotoTextView waitlistToolbarVenueNameText) {
        this.rootView = rootView;
        this.waitlistAppbar = waitlistAppbar;
        this.waitlistArrivedButton = waitlistArrivedButton;
        this.waitlistButtonsContainer = waitlistButtonsContainer;
        this.waitlistHeaderContainer = waitlistHeaderContainer;
        this.waitlistProgressBar = waitlistProgressBar;
        this.waitlistRecyclerView = waitlistRecyclerView;
        this.waitlistRegisterButton = waitlistRegisterButton;
        this.waitlistStatusLeaveWaitlistButton = waitlistStatusLeaveWaitlistButton;
        this.waitlistSwipeRefreshLayout = waitlistSwipeRefreshLayout;
        this.waitlistToolbar = waitlistToolbar;
        this.waitlistToolbarTitleText = waitlistToolbarTitleText;
        this.waitlistToolbarVenueNameText = waitlistToolbarVenueNameText;
    }

    /**
     * Narrows the View return type of ViewBinding to CoordinatorLayout, so callers get the
     * concrete root type without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so LayoutInflater has no parent from which to build LayoutParams for
     * the root's layout attributes, and nothing is attached.
     */
    public static ActivityWaitlistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWaitlistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and attaches by hand below. That way root is
        // the inflated layout itself, not the parent LayoutInflater would return when attaching,
        // while a non-null parent still supplies the LayoutParams.
        View root = inflater.inflate(R.layout.activity_waitlist, parent, false);
        // When attachToParent is true, parent must be non-null, or addView fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose descendants carry the expected IDs, such as a root that was already
     * inflated.
     */
    public static ActivityWaitlistBinding bind(View rootView) {
        // id is updated before each lookup so that, when a lookup returns null and control drops
        // out of the nested ifs, id still names the failed view. Example: if the appbar and
        // arrived button are found but the buttons container is not, id holds
        // R.id.waitlist_buttons_container at the throw.
        int id = R.id.waitlist_appbar;
        // Lookups run strictly in this order, and the first null stops the chain. Views later in
        // the order are never searched, so the error reports one missing view even if several are
        // absent.
        AppBarLayout waitlistAppbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.waitlist_appbar);
        if (waitlistAppbar != null) {
            id = R.id.waitlist_arrived_button;
            AppCompatButton waitlistArrivedButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.waitlist_arrived_button);
            if (waitlistArrivedButton != null) {
                id = R.id.waitlist_buttons_container;
                LinearLayout waitlistButtonsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.waitlist_buttons_container);
                if (waitlistButtonsContainer != null) {
                    id = R.id.waitlist_header_container;
                    LinearLayout waitlistHeaderContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.waitlist_header_container);
                    if (waitlistHeaderContainer != null) {
                        id = R.id.waitlist_progressBar;
                        ProgressBar waitlistProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.waitlist_progressBar);
                        if (waitlistProgressBar != null) {
                            id = R.id.waitlist_recyclerView;
                            RecyclerView waitlistRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.waitlist_recyclerView);
                            if (waitlistRecyclerView != null) {
                                id = R.id.waitlist_register_button;
                                AppCompatButton waitlistRegisterButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.waitlist_register_button);
                                if (waitlistRegisterButton != null) {
                                    id = R.id.waitlist_status_leave_waitlist_button;
                                    AppCompatButton waitlistStatusLeaveWaitlistButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.waitlist_status_leave_waitlist_button);
                                    if (waitlistStatusLeaveWaitlistButton != null) {
                                        id = R.id.waitlist_swipeRefreshLayout;
                                        SwipeRefreshLayout waitlistSwipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.waitlist_swipeRefreshLayout);
                                        if (waitlistSwipeRefreshLayout != null) {
                                            id = R.id.waitlist_toolbar;
                                            Toolbar waitlistToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.waitlist_toolbar);
                                            if (waitlistToolbar != null) {
                                                id = R.id.waitlist_toolbar_title_text;
                                                RobotoTextView waitlistToolbarTitleText = (RobotoTextView) ViewBindings.findChildViewById(rootView, R.id.waitlist_toolbar_title_text);
                                                if (waitlistToolbarTitleText != null) {
                                                    id = R.id.waitlist_toolbar_venue_name_text;
                                                    RobotoTextView waitlistToolbarVenueNameText = (RobotoTextView) ViewBindings.findChildViewById(rootView, R.id.waitlist_toolbar_venue_name_text);
                                                    if (waitlistToolbarVenueNameText != null) {
                                                        // The unchecked cast requires the root to be a
                                                        // CoordinatorLayout. Any other root type raises
                                                        // ClassCastException here, even when all twelve
                                                        // children exist.
                                                        return new ActivityWaitlistBinding((CoordinatorLayout) rootView, waitlistAppbar, waitlistArrivedButton, waitlistButtonsContainer, waitlistHeaderContainer, waitlistProgressBar, waitlistRecyclerView, waitlistRegisterButton, waitlistStatusLeaveWaitlistButton, waitlistSwipeRefreshLayout, waitlistToolbar, waitlistToolbarTitleText, waitlistToolbarVenueNameText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" form, for example
        // "com.braridor.pokeratlasmobile:id/waitlist_toolbar" when the toolbar is the first missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing, never by returning null. Callers therefore
        // either get a fully populated binding or an exception whose message ends with the
        // resource name of the first missing ID.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        throw nullPointerException;
    }
}
