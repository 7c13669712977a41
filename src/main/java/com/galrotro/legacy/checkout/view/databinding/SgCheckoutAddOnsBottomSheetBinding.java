/*
 * Binds a layout whose CoordinatorLayout root holds a RecyclerView found under add_ons_recycler.
 * There is no inflate method, so callers inflate the layout and pass its root to bind. bind
 * performs the single id lookup, casts the root, and throws naming the id when the recycler is
 * absent.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.legacy.checkout.view.R;

public final class SgCheckoutAddOnsBottomSheetBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView addOnsRecycler;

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
    return rootView;
  }

  /**
   * The root view is itself the coordinator, so both fields hold the same view.
   */
  @NonNull
  public static SgCheckoutAddOnsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_ons_recycler;
      // findChildViewById searches only below the root, which is why the coordinator comes from a
      // cast rather than from a lookup.
      RecyclerView addOnsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addOnsRecycler == null) {
        break missingId;
      }

      // A root of any other class throws ClassCastException here, after the recycler has already
      // been found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      return new SgCheckoutAddOnsBottomSheetBinding((CoordinatorLayout) rootView, addOnsRecycler,
          coordinator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
