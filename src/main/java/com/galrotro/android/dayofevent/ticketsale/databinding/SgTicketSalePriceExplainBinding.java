package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Binding whose root is itself a GalroTroTextView; priceExplain is held in a separate field from
 * rootView.
 */
public final class SgTicketSalePriceExplainBinding implements ViewBinding {
  @NonNull
  public final GalroTroTextView rootView;

  @NonNull
  public final GalroTroTextView priceExplain;

  public SgTicketSalePriceExplainBinding(@NonNull GalroTroTextView rootView,
      @NonNull GalroTroTextView priceExplain) {
    this.rootView = rootView;
    this.priceExplain = priceExplain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
