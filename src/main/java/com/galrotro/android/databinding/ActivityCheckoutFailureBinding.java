package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Final references to the failure screen's views, set once by the constructor.
 */
public final class ActivityCheckoutFailureBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final GalroTroTextView description;

  @NonNull
  public final GalroTroTextView emailSupport;

  /**
   * description and emailSupport share a type, so swapping the arguments compiles without error.
   */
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
}
