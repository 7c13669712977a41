/*
 * Holds the price-paid-per-ticket section: a price edit field, its text input layout, and a
 * pricePaidPerTicket LinearLayout kept apart from the LinearLayout root. Fields are final and
 * assigned once in the constructor; getRoot returns rootView, and the class has no bind method, so
 * a caller must locate each view before constructing it.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;

public final class SgTicketSalePricePaidBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GalroTroEditText editPrice;

  @NonNull
  public final GalroTroTextInputLayout layoutEditPrice;

  @NonNull
  public final LinearLayout pricePaidPerTicket;

  public SgTicketSalePricePaidBinding(@NonNull LinearLayout rootView,
      @NonNull GalroTroEditText editPrice, @NonNull GalroTroTextInputLayout layoutEditPrice,
      @NonNull LinearLayout pricePaidPerTicket) {
    this.rootView = rootView;
    this.editPrice = editPrice;
    this.layoutEditPrice = layoutEditPrice;
    this.pricePaidPerTicket = pricePaidPerTicket;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
