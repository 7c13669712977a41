/*
 * Binds the activity_venue layout, whose root is itself the MultiStateView, so rootView and
 * multiStateView refer to the same object when built by inflate().
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.R;
import com.meetme.android.multistateview.MultiStateView;

public final class ActivityVenueBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final MultiStateView multiStateView;

  public ActivityVenueBinding(@NonNull MultiStateView rootView,
      @NonNull MultiStateView multiStateView) {
    this.rootView = rootView;
    this.multiStateView = multiStateView;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  /** The layout's root is the multi-state view itself. */
  @NonNull
  public static ActivityVenueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached; the cast throws ClassCastException if
    // the layout's root is not a MultiStateView.
    MultiStateView root = (MultiStateView) inflater.inflate(R.layout.activity_venue, null, false);
    return new ActivityVenueBinding(root, root);
  }
}
