/*
 * Dagger subcomponent, scoped with ViewModelScope, that TransferManagerViewModel's companion
 * factory gets from a TransferManagerHost and uses as the Injector for the view model's Factory.
 */
package com.galrotro.android.transfers.manager.inject

import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.mvrx.dagger.ViewModelScope
import com.galrotro.android.transfers.manager.TransferManagerViewModel
import dagger.Subcomponent

@ViewModelScope
@Subcomponent
interface TransferManagerComponent : SgMvRxViewModelFactory.Injector<
        TransferManagerViewModel.State,
        Unit,
        TransferManagerViewModel,
        TransferManagerViewModel.Factory> {

    @Subcomponent.Builder
    interface Builder {
        /**
         * Each call creates a new subcomponent with its own scoped instances.
         */
        fun build(): TransferManagerComponent
    }
}
