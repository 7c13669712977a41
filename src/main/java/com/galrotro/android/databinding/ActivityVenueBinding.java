package com.galrotro.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meetme.android.multistateview.MultiStateView;

/**
 * View binding whose root is itself a MultiStateView. The root is held separately from the
 * multiStateView field.
 */
public final class ActivityVenueBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final MultiStateView multiStateView;

  /**
   * Both arguments have the same type. Swapping them compiles but changes which view getRoot()
   * returns.
   */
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
}
