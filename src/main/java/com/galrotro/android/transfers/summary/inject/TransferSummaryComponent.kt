/*
 * Declares a Dagger subcomponent, scoped to the view model, that implements the factory's Injector
 * contract for the summary screen's State, view model and Factory types.
 */
package com.galrotro.android.transfers.summary.inject

import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.mvrx.dagger.ViewModelScope
import com.galrotro.android.transfers.summary.TransferSummaryViewModel
import com.galrotro.android.transfers.summary.TransferSummaryViewModel.Factory
import com.galrotro.android.transfers.summary.TransferSummaryViewModel.State
import dagger.Subcomponent

@ViewModelScope
@Subcomponent
@Suppress("EmptyClassBlock")
internal interface TransferSummaryComponent : SgMvRxViewModelFactory.Injector<State, State, TransferSummaryViewModel, Factory> {
  /**
   * The builder takes no arguments, so build() needs nothing beyond what the parent graph
   * provides.
   */
  @Subcomponent.Builder
  interface Builder {
    fun build(): TransferSummaryComponent
  }
}
