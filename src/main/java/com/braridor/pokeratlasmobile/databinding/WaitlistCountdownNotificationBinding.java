/*
 * Binds the waitlist_countdown_notification layout, a LinearLayout root with a games text, a
 * progress bar, a time text and a venue text, to typed fields. Three of these IDs also appear in
 * the waitlist_countdown binding. Each lookup searches only under the view passed to bind, so the
 * shared names resolve separately in each layout. inflate builds the tree from the resource and
 * defers to bind, which either returns a complete binding or throws naming the first missing
 * child.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class WaitlistCountdownNotificationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView waitlistCountdownGames;
    public final ProgressBar waitlistCountdownProgressBar;
    public final TextView waitlistCountdownTime;
    public final TextView waitlistCountdownVenue;

    private WaitlistCountdownNotificationBinding(LinearLayout linearLayout, TextView textView, ProgressBar progressBar, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.waitlistCountdownGames = textView;
        this.waitlistCountdownProgressBar = progressBar;
        this.waitlistCountdownTime = textView2;
        this.waitlistCountdownVenue = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static WaitlistCountdownNotificationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A null parent is accepted only when z is false; with z true, addView would be called on
     * null.
     */
    public static WaitlistCountdownNotificationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.waitlist_countdown_notification, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static WaitlistCountdownNotificationBinding bind(View view) {
        // The games text is checked first, so a tree that lacks it reports
        // waitlist_countdown_games even if other children are also missing.
        int i = R.id.waitlist_countdown_games;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.waitlist_countdown_games);
        if (textView != null) {
            i = R.id.waitlist_countdown_progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.waitlist_countdown_progressBar);
            if (progressBar != null) {
                i = R.id.waitlist_countdown_time;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.waitlist_countdown_time);
                if (textView2 != null) {
                    i = R.id.waitlist_countdown_venue;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.waitlist_countdown_venue);
                    if (textView3 != null) {
                        // No field can be null here because each lookup was checked; a root that
                        // is not a LinearLayout throws ClassCastException instead.
                        return new WaitlistCountdownNotificationBinding((LinearLayout) view, textView, progressBar, textView2, textView3);
                    }
                }
            }
        }
        // i holds the ID of the lookup that failed, and getResourceName gives its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
