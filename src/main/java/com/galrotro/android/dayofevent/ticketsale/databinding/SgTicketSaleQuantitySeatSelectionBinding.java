/*
 * Holds the quantity and seat selection views: a loading frame, spinners for quantity and seats, a
 * seats LinearLayout and an ErrorTextLayout, all referenced alongside an ErrorTextLayout root
 * returned by getRoot.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.ContentLoadingFrameLayout;
import com.galrotro.android.ui.view.ErrorTextLayout;
import com.galrotro.android.ui.view.MaterialSpinner;

public final class SgTicketSaleQuantitySeatSelectionBinding implements ViewBinding {
  @NonNull
  public final ErrorTextLayout rootView;

  @NonNull
  public final ContentLoadingFrameLayout loadingQuantitySeatSelection;

  @NonNull
  public final MaterialSpinner quantitySpinner;

  /**
   * Typed like rootView, ErrorTextLayout, but stored separately; the constructor accepts any pair,
   * so whether they are the same view depends entirely on how the caller builds the binding.
   */
  @NonNull
  public final ErrorTextLayout seatSelection;

  @NonNull
  public final LinearLayout seatsLayout;

  @NonNull
  public final MaterialSpinner seatsSpinner;

  public SgTicketSaleQuantitySeatSelectionBinding(@NonNull ErrorTextLayout rootView,
      @NonNull ContentLoadingFrameLayout loadingQuantitySeatSelection,
      @NonNull MaterialSpinner quantitySpinner, @NonNull ErrorTextLayout seatSelection,
      @NonNull LinearLayout seatsLayout, @NonNull MaterialSpinner seatsSpinner) {
    this.rootView = rootView;
    this.loadingQuantitySeatSelection = loadingQuantitySeatSelection;
    this.quantitySpinner = quantitySpinner;
    this.seatSelection = seatSelection;
    this.seatsLayout = seatsLayout;
    this.seatsSpinner = seatsSpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
