/*
 * Binds the waitlist_countdown layout, a LinearLayout root holding a progress bar, a time text, a
 * venue text and a button, to typed fields. inflate builds the tree from the resource and passes
 * it to bind. bind looks up the four children in order and returns a binding only when all are
 * present; otherwise it throws with the name of the first missing ID.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class WaitlistCountdownBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ProgressBar waitlistCountdownProgressBar;
    public final TextView waitlistCountdownTime;
    public final TextView waitlistCountdownVenue;
    public final Button waitlistCountdownView;

    private WaitlistCountdownBinding(LinearLayout linearLayout, ProgressBar progressBar, TextView textView, TextView textView2, Button button) {
        this.rootView = linearLayout;
        this.waitlistCountdownProgressBar = progressBar;
        this.waitlistCountdownTime = textView;
        this.waitlistCountdownVenue = textView2;
        this.waitlistCountdownView = button;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Returns a detached view; the caller must add getRoot() to a parent itself.
     */
    public static WaitlistCountdownBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static WaitlistCountdownBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false lets the root get layout params for that
        // parent while the method still returns the item root. A null parent with z true fails at
        // addView.
        View inflate = layoutInflater.inflate(R.layout.waitlist_countdown, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static WaitlistCountdownBinding bind(View view) {
        // i tracks the ID being looked up so the exception below names the first view that was not
        // found. For example, if the progress bar and time are found but the venue is not, the
        // message names waitlist_countdown_venue.
        int i = R.id.waitlist_countdown_progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.waitlist_countdown_progressBar);
        if (progressBar != null) {
            i = R.id.waitlist_countdown_time;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.waitlist_countdown_time);
            if (textView != null) {
                i = R.id.waitlist_countdown_venue;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.waitlist_countdown_venue);
                if (textView2 != null) {
                    i = R.id.waitlist_countdown_view;
                    Button button = (Button) ViewBindings.findChildViewById(view, R.id.waitlist_countdown_view);
                    if (button != null) {
                        // The root is cast straight to LinearLayout; any other root type fails
                        // with ClassCastException rather than the missing-view exception.
                        return new WaitlistCountdownBinding((LinearLayout) view, progressBar, textView, textView2, button);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
