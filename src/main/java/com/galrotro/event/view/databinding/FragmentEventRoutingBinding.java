/*
 * Holds three views as final public fields: a CoordinatorLayout root, a ConstraintLayout and a
 * ProgressBar, all set by the constructor. The constructor takes its five non-null arguments in a
 * fixed order, and nothing here inflates or looks up views.
 */
package com.galrotro.event.view.databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galrotro.android.ui.widgets.GalroTroButton;

public final class FragmentEventRoutingBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout error;

  @NonNull
  public final ProgressBar loading;

  public FragmentEventRoutingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout error, @NonNull ProgressBar loading,
      @NonNull GalroTroButton retry, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
  }
}
