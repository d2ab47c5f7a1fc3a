/*
 * Wraps the fragment_online_poker layout, whose only referenced view is its SwipeRefreshLayout
 * root. bind therefore does no child lookups and stores that root as both the private root and
 * onlinePokerSwipeRefreshLayout. inflate builds the tree and hands its root to bind.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.braridor.pokeratlasmobile.R;

public final class FragmentOnlinePokerBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout onlinePokerSwipeRefreshLayout;

  private FragmentOnlinePokerBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout onlinePokerSwipeRefreshLayout) {
    this.rootView = rootView;
    this.onlinePokerSwipeRefreshLayout = onlinePokerSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlinePokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlinePokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_online_poker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlinePokerBinding bind(@NonNull View rootView) {
    // With no lookups there is no id to name, so a null root is reported by this check instead of
    // by a missing-view message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

    return new FragmentOnlinePokerBinding((SwipeRefreshLayout) rootView, swipeRefreshLayout);
  }
}
