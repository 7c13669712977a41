/*
 * Declares a Dagger subcomponent in the ViewModel scope that implements
 * SgMvRxViewModelFactory.Injector, typed by PaymentSelectionViewModel's State, Unit, the view
 * model and its Factory.
 */
package com.galrotro.android.payment.application.di

import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.mvrx.dagger.ViewModelScope
import com.galrotro.android.payment.application.selection.PaymentSelectionViewModel
import dagger.Subcomponent

@ViewModelScope
@Subcomponent
interface PaymentSelectionComponent : SgMvRxViewModelFactory.Injector<PaymentSelectionViewModel.State,
        Unit,
        PaymentSelectionViewModel,
        PaymentSelectionViewModel.Factory> {

    /**
     * The builder declares no setter or build method of its own.
     */
    @Subcomponent.Builder
    interface Builder
}
