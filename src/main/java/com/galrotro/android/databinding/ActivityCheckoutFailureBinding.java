/*
 * Gives typed access to the two text views of the activity_checkout_failure layout, rooted in a
 * CoordinatorLayout. inflate inflates the layout detached, optionally attaches it, then calls
 * bind. bind finds description and then email_support by id, and builds the binding only if both
 * exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ActivityCheckoutFailureBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final GalroTroTextView description;

  @NonNull
  public final GalroTroTextView emailSupport;

  public ActivityCheckoutFailureBinding(@NonNull CoordinatorLayout rootView,
      @NonNull GalroTroTextView description, @NonNull GalroTroTextView emailSupport) {
    this.rootView = rootView;
    this.description = description;
    this.emailSupport = emailSupport;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent only supplies layout params for the root. It is required when attachToParent is true,
   * since addView is called on it.
   */
  @NonNull
  public static ActivityCheckoutFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_checkout_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutFailureBinding bind(@NonNull View rootView) {
    int id;
    // On break, id still holds the id that was not found, e.g. email_support when only the
    // description lookup succeeded.
    missingId: {
      id = R.id.description;
      GalroTroTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email_support;
      GalroTroTextView emailSupport = ViewBindings.findChildViewById(rootView, id);
      if (emailSupport == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityCheckoutFailureBinding((CoordinatorLayout) rootView, description, emailSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
