/*
 * Dagger subcomponent, scoped with ViewModelScope, serving as the SgMvRxViewModelFactory Injector
 * for TransferRecipientViewModel, typed by its State, UiModel and assisted Factory.
 */
package com.galrotro.android.transfers.recipient.inject

import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.mvrx.dagger.ViewModelScope
import com.galrotro.android.transfers.recipient.TransferRecipientViewModel
import dagger.Subcomponent

@ViewModelScope
@Subcomponent
internal interface TransferRecipientComponent : SgMvRxViewModelFactory.Injector<
        TransferRecipientViewModel.State,
        TransferRecipientViewModel.UiModel,
        TransferRecipientViewModel,
        TransferRecipientViewModel.Factory> {

    @Subcomponent.Builder
    interface Builder {
        /**
         * Each call creates a new subcomponent whose scoped bindings live as long as that
         * instance.
         */
        fun build(): TransferRecipientComponent
    }
}
