package com.galrotro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.views.discovery.filter.DiscoveryFiltersView;

/**
 * Holds the filters' LinearLayout, the NestedScrollView around it and the background view.
 */
public final class ViewDiscoveryFiltersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout layoutFilters;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final View viewBackground;

  /**
   * Each field keeps the exact view passed in. Because the fields are final, changed views need a
   * new binding.
   */
  public ViewDiscoveryFiltersBinding(@NonNull DiscoveryFiltersView rootView,
      @NonNull LinearLayout layoutFilters, @NonNull FrameLayout holder,
      @NonNull NestedScrollView scrollContainer, @NonNull View viewBackground) {
    this.layoutFilters = layoutFilters;
    this.scrollContainer = scrollContainer;
    this.viewBackground = viewBackground;
  }
}
