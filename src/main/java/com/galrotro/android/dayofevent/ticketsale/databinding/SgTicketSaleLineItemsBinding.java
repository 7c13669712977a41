/*
 * Holds the views of the line item list section: a FrameLayout root, a content loading progress
 * frame, an inner FrameLayout, a divider view and an EpoxyRecyclerView for the items.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrotro.android.ui.view.ContentLoadingFrameLayout;

public final class SgTicketSaleLineItemsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ContentLoadingFrameLayout layoutProgress;

  @NonNull
  public final FrameLayout lineItems;

  @NonNull
  public final View lineItemsDivider;

  /**
   * Shows Epoxy models; no bind method exists in this class, so an instance comes only from the
   * constructor with views the caller already found.
   */
  @NonNull
  public final EpoxyRecyclerView lineItemsList;

  public SgTicketSaleLineItemsBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingFrameLayout layoutProgress, @NonNull FrameLayout lineItems,
      @NonNull View lineItemsDivider, @NonNull EpoxyRecyclerView lineItemsList) {
    this.rootView = rootView;
    this.layoutProgress = layoutProgress;
    this.lineItems = lineItems;
    this.lineItemsDivider = lineItemsDivider;
    this.lineItemsList = lineItemsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
