/*
 * Implements TransferDetailsViewModel.Factory, whose create method receives a general MvRxState.
 */
package com.galrotro.android.transfers.details;

import com.airbnb.mvrx.MvRxState;
import com.galrotro.android.mvrx.SgMvRxViewModel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class TransferDetailsViewModel_Factory_Impl implements TransferDetailsViewModel.Factory {
  @Override
  public SgMvRxViewModel create(MvRxState state) {
    // Narrows the state to TransferDetailsViewModel.State; a state of any other MvRxState subtype
    // throws ClassCastException here.
    TransferDetailsViewModel.State detailsState = (TransferDetailsViewModel.State) state;
    throw null;
  }
}
