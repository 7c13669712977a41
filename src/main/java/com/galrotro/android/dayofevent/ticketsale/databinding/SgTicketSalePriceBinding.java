/*
 * Holds the price entry views: an editable price field with its text input layout, a text view for
 * using a recommended price, and two LinearLayouts, with getRoot returning rootView.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSalePriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Named editPrice like the field in the price-paid binding, but belongs to a separate class, so
   * each section's input is reached through its own binding object.
   */
  @NonNull
  public final GalroTroEditText editPrice;

  @NonNull
  public final GalroTroTextInputLayout layoutEditPrice;

  @NonNull
  public final LinearLayout price;

  @NonNull
  public final GalroTroTextView textUseRecommended;

  public SgTicketSalePriceBinding(@NonNull LinearLayout rootView,
      @NonNull GalroTroEditText editPrice, @NonNull GalroTroTextInputLayout layoutEditPrice,
      @NonNull LinearLayout price, @NonNull GalroTroTextView textUseRecommended) {
    this.rootView = rootView;
    this.editPrice = editPrice;
    this.layoutEditPrice = layoutEditPrice;
    this.price = price;
    this.textUseRecommended = textUseRecommended;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
