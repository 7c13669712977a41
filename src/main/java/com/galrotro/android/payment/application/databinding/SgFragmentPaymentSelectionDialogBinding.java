/*
 * Binds the payment-selection dialog layout. bind finds the required app bar under a root view and
 * keeps both views in this holder, whose getRoot returns that root. Binding fails at once rather
 * than producing a holder with a null view.
 */
package com.galrotro.android.payment.application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.payment.application.R;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;

public final class SgFragmentPaymentSelectionDialogBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BrandAppBarLayout layoutAppBar;

  public SgFragmentPaymentSelectionDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BrandAppBarLayout layoutAppBar) {
    this.rootView = rootView;
    this.layoutAppBar = layoutAppBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgFragmentPaymentSelectionDialogBinding bind(@NonNull View rootView) {
    int id = R.id.layout_app_bar;
    BrandAppBarLayout layoutAppBar = ViewBindings.findChildViewById(rootView, id);
    // A missing app bar is reported by its resource name, so the exception tells which layout id
    // was not found.
    if (layoutAppBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a CoordinatorLayout, and any other view type fails here with a
    // ClassCastException.
    return new SgFragmentPaymentSelectionDialogBinding((CoordinatorLayout) rootView, layoutAppBar);
  }
}
