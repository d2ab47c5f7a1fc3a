/*
 * Binds the in-person withdraw list layout, whose root must be a LinearLayout, to six required
 * children: three LinearLayout containers, a ProgressBar, a RecyclerView and a TextView. inflate
 * produces a detached root, attaches it only on request, and passes it to bind. bind resolves the
 * ids in a fixed order and constructs the object only when all six are found. The first missing id
 * ends the lookup and is reported in a NullPointerException, so a returned binding never holds a
 * null view.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

/**
 * Instances exist only through bind, since the constructor is private; every field is final and
 * set once.
 */
public final class FragmentWithdrawInPersonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView propertiesList;

  @NonNull
  public final LinearLayout redeemInfoContainer;

  /**
   * Held as a TextView, so the view found under this id must be a TextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView totalAccountBalance;

  @NonNull
  public final LinearLayout withdrawAmountInfoContainer;

  /**
   * Stores the verified views without checks of its own, so any new field needs a matching lookup
   * and null check in bind before this call.
   */
  private FragmentWithdrawInPersonListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyStateContainer, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView propertiesList, @NonNull LinearLayout redeemInfoContainer,
      @NonNull TextView totalAccountBalance,
      @NonNull LinearLayout withdrawAmountInfoContainer) {
    this.rootView = rootView;
    this.emptyStateContainer = emptyStateContainer;
    this.progressbar = progressbar;
    this.propertiesList = propertiesList;
    this.redeemInfoContainer = redeemInfoContainer;
    this.totalAccountBalance = totalAccountBalance;
    this.withdrawAmountInfoContainer = withdrawAmountInfoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawInPersonListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is available, so the root's layout_ attributes get no layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawInPersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind casts. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_withdraw_in_person_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawInPersonListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The six lookups run top to bottom, and a break leaves id on the view that failed.
    missingId: {
      id = R.id.empty_state_container;
      LinearLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // For example, if the empty state container and progress bar are found but this id is not,
      // id stays R.id.properties_list and the last three ids are never checked.
      id = R.id.properties_list;
      RecyclerView propertiesList = ViewBindings.findChildViewById(rootView, id);
      if (propertiesList == null) {
        break missingId;
      }

      id = R.id.redeem_info_container;
      LinearLayout redeemInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (redeemInfoContainer == null) {
        break missingId;
      }

      id = R.id.total_account_balance;
      TextView totalAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (totalAccountBalance == null) {
        break missingId;
      }

      id = R.id.withdraw_amount_info_container;
      LinearLayout withdrawAmountInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAmountInfoContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException even though all six children were found.
      return new FragmentWithdrawInPersonListBinding((LinearLayout) rootView, emptyStateContainer,
          progressbar, propertiesList, redeemInfoContainer, totalAccountBalance,
          withdrawAmountInfoContainer);
    }
    // getResourceName gives the package:type/entry form of the id left by the break, which makes
    // the message identify the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
