/*
 * Implements PaymentSelectionViewModel.Factory for Dagger. create takes the MvRx state, casts it
 * to the view model's own State type and then throws.
 */
package com.galrotro.android.payment.application.selection;

import com.airbnb.mvrx.MvRxState;
import com.galrotro.android.mvrx.SgMvRxViewModel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PaymentSelectionViewModel_Factory_Impl implements PaymentSelectionViewModel.Factory {
  @Override
  public SgMvRxViewModel create(MvRxState state) {
    // A state of any other type fails here with a ClassCastException, before the throw below.
    PaymentSelectionViewModel.State selectionState = (PaymentSelectionViewModel.State) state;
    throw null;
  }
}
