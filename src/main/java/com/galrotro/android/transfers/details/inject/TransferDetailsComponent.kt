/*
 * Dagger subcomponent, scoped with ViewModelScope, through which SgMvRxViewModelFactory obtains
 * the assisted Factory for TransferDetailsViewModel, typed by its State and UiModel.
 */
package com.galrotro.android.transfers.details.inject

import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.mvrx.dagger.ViewModelScope
import com.galrotro.android.transfers.details.TransferDetailsViewModel
import dagger.Subcomponent

@ViewModelScope
@Subcomponent
interface TransferDetailsComponent : SgMvRxViewModelFactory.Injector<
        TransferDetailsViewModel.State,
        TransferDetailsViewModel.UiModel,
        TransferDetailsViewModel,
        TransferDetailsViewModel.Factory> {

    /**
     * Dagger generates the builder implementation from this annotation.
     */
    @Subcomponent.Builder
    interface Builder
}
