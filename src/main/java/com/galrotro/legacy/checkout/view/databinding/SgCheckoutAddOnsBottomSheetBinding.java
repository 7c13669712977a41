package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SgCheckoutAddOnsBottomSheetBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView addOnsRecycler;

  /**
   * A separate field from rootView, even though both are CoordinatorLayouts.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  public SgCheckoutAddOnsBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView addOnsRecycler, @NonNull CoordinatorLayout coordinator) {
    this.rootView = rootView;
    this.addOnsRecycler = addOnsRecycler;
    this.coordinator = coordinator;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns rootView, not coordinator.
    return rootView;
  }
}
