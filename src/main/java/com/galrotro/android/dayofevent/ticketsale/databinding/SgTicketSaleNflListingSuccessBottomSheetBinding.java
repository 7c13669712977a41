package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, so callers reach no views through it.
 */
public final class SgTicketSaleNflListingSuccessBottomSheetBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
