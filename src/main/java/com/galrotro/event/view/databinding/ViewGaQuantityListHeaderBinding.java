/*
 * Holds a ConstraintLayout root together with its filter LinearLayout, quantity RecyclerView and
 * divider view. All four are passed to the constructor and are public final fields, so they are
 * fixed once the binding exists; the class itself performs no inflation or lookup.
 */
package com.galrotro.event.view.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ViewGaQuantityListHeaderBinding implements ViewBinding {
  /**
   * Unlike most bindings here, the root is a public field as well as being returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutFilters;

  @NonNull
  public final RecyclerView recyclerQuantity;

  @NonNull
  public final View viewDivider;

  public ViewGaQuantityListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutFilters, @NonNull RecyclerView recyclerQuantity,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.layoutFilters = layoutFilters;
    this.recyclerQuantity = recyclerQuantity;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
