package com.galrotro.event.view.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * View binding for the hybrid event routing layout; getRoot returns the FrameLayout root.
 */
public final class FragmentHybridEventRoutingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout error;

  @NonNull
  public final ProgressBar loading;

  public FragmentHybridEventRoutingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout error, @NonNull ProgressBar loading,
      @NonNull GalroTroButton retry, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
