/*
 * Holds a root view, a ConstraintLayout container and two custom card views in public final
 * fields, and getRoot returns the root. It performs no inflation or lookup, so whoever builds it
 * must pass views already found in the hierarchy.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView;

public final class SgeTicketsEventTicketsPointerFeaturedCustomTicketsViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout backgroundContainer;

  @NonNull
  public final EventTicketsImageBackgroundCustomTicketsNoParallaxView customTicketsImageView;

  @NonNull
  public final EventTicketsLargeCardTextView largeCardTextView;

  /**
   * rootView accepts any View, so passing backgroundContainer there by mistake compiles, and
   * getRoot would then return the container.
   */
  public SgeTicketsEventTicketsPointerFeaturedCustomTicketsViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout backgroundContainer,
      @NonNull EventTicketsImageBackgroundCustomTicketsNoParallaxView customTicketsImageView,
      @NonNull EventTicketsLargeCardTextView largeCardTextView) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.customTicketsImageView = customTicketsImageView;
    this.largeCardTextView = largeCardTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
