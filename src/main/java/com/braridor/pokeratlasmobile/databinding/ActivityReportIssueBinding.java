/*
 * Wraps the report-issue screen in a holder object. It has a CoordinatorLayout root with an app
 * bar, a toolbar and its title text, a form container, subject text and a body edit field. inflate
 * creates the tree from activity_report_issue and passes the root to bind. bind resolves all six
 * views by id and stores them in final fields. If any view is absent, bind throws naming that
 * view, so a holder is never built with a gap.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.DaxlineTextView;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class ActivityReportIssueBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout reportIssueAppbar;

  @NonNull
  public final AppCompatEditText reportIssueBodyEditText;

  @NonNull
  public final LinearLayout reportIssueFormContainer;

  /**
   * Typed as the app's RobotoTextView, so the element with report_issue_subject_text must be that
   * class or a subclass. Otherwise the cast on assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RobotoTextView reportIssueSubjectText;

  @NonNull
  public final Toolbar reportIssueToolbar;

  @NonNull
  public final DaxlineTextView reportIssueToolbarTitleText;

  /**
   * Private, so instances come only from bind after every view has been found. Arguments follow
   * field order and are passed positionally from bind.
   */
  private ActivityReportIssueBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout reportIssueAppbar, @NonNull AppCompatEditText reportIssueBodyEditText,
      @NonNull LinearLayout reportIssueFormContainer,
      @NonNull RobotoTextView reportIssueSubjectText, @NonNull Toolbar reportIssueToolbar,
      @NonNull DaxlineTextView reportIssueToolbarTitleText) {
    this.rootView = rootView;
    this.reportIssueAppbar = reportIssueAppbar;
    this.reportIssueBodyEditText = reportIssueBodyEditText;
    this.reportIssueFormContainer = reportIssueFormContainer;
    this.reportIssueSubjectText = reportIssueSubjectText;
    this.reportIssueToolbar = reportIssueToolbar;
    this.reportIssueToolbarTitleText = reportIssueToolbarTitleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form leaves the root's layout_* attributes unresolved against any parent and
    // attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the inflated root, not parent, is returned and then bound. The
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportIssueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break carries the failing one out. For example, if the
    // app bar resolves but report_issue_body_editText does not, id holds that resource and the
    // four later lookups never run.
    missingId: {
      id = R.id.report_issue_appbar;
      AppBarLayout reportIssueAppbar = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueAppbar == null) {
        break missingId;
      }

      id = R.id.report_issue_body_editText;
      AppCompatEditText reportIssueBodyEditText = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueBodyEditText == null) {
        break missingId;
      }

      id = R.id.report_issue_form_container;
      LinearLayout reportIssueFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueFormContainer == null) {
        break missingId;
      }

      id = R.id.report_issue_subject_text;
      RobotoTextView reportIssueSubjectText = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueSubjectText == null) {
        break missingId;
      }

      id = R.id.report_issue_toolbar;
      Toolbar reportIssueToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueToolbar == null) {
        break missingId;
      }

      id = R.id.report_issue_toolbar_title_text;
      DaxlineTextView reportIssueToolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueToolbarTitleText == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed. The cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new ActivityReportIssueBinding((CoordinatorLayout) rootView, reportIssueAppbar,
          reportIssueBodyEditText, reportIssueFormContainer, reportIssueSubjectText,
          reportIssueToolbar, reportIssueToolbarTitleText);
    }
    // The int id becomes its package:type/entry name, and that name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
