/*
 * Binds the inbox message list screen layout to typed view references. The inflate overloads build
 * the view tree from the layout resource and pass its root to bind, which finds the frame
 * container and the toolbar by ID. bind wraps them, with the CoordinatorLayout root, in one object
 * whose fields never change. If either view is absent, bind throws rather than returning a partial
 * binding.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class ActivityInboxListMessagesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout inboxListMessagesContainer;

  @NonNull
  public final Toolbar inboxListMessagesToolbar;

  private ActivityInboxListMessagesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout inboxListMessagesContainer,
      @NonNull Toolbar inboxListMessagesToolbar) {
    this.rootView = rootView;
    this.inboxListMessagesContainer = inboxListMessagesContainer;
    this.inboxListMessagesToolbar = inboxListMessagesToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxListMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxListMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_inbox_list_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxListMessagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so when a lookup returns null and the break
    // leaves this block, id names the missing view; the container is checked first, so it is
    // reported if both are absent.
    missingId: {
      id = R.id.inbox_list_messages_container;
      FrameLayout inboxListMessagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (inboxListMessagesContainer == null) {
        break missingId;
      }

      id = R.id.inbox_list_messages_toolbar;
      Toolbar inboxListMessagesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inboxListMessagesToolbar == null) {
        break missingId;
      }

      return new ActivityInboxListMessagesBinding((CoordinatorLayout) rootView,
          inboxListMessagesContainer, inboxListMessagesToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
