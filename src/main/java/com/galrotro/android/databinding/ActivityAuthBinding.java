package com.galrotro.android.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.GalroTroProgressBar;

/**
 * Holds the auth activity's views, each final and set once in the constructor.
 */
public final class ActivityAuthBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final GalroTroProgressBar progress;

  public final CoordinatorLayout sgFragmentContainer;

  public ActivityAuthBinding(CoordinatorLayout rootView,
      GalroTroProgressBar progress, CoordinatorLayout sgFragmentContainer) {
    this.rootView = rootView;
    this.progress = progress;
    this.sgFragmentContainer = sgFragmentContainer;
  }

  /**
   * Returns the same CoordinatorLayout passed in as rootView, not sgFragmentContainer.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
