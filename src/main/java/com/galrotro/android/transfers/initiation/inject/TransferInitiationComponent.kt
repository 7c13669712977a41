/*
 * Dagger subcomponent, scoped with ViewModelScope, serving as the SgMvRxViewModelFactory Injector
 * for TransferInitiationViewModel; its UI model type is Unit.
 */
package com.galrotro.android.transfers.initiation.inject

import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.mvrx.dagger.ViewModelScope
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel
import dagger.Subcomponent

@ViewModelScope
@Subcomponent
internal interface TransferInitiationComponent : SgMvRxViewModelFactory.Injector<
        TransferInitiationViewModel.State,
        Unit,
        TransferInitiationViewModel,
        TransferInitiationViewModel.Factory> {

    @Subcomponent.Builder
    interface Builder {
        /**
         * Each call creates a new subcomponent whose scoped bindings live as long as that
         * instance.
         */
        fun build(): TransferInitiationComponent
    }
}
