/*
 * When both flags are true, asks the pay controller for a readiness check, once per presenter.
 * Otherwise it marks Google Pay unavailable and sends Disabled(false) to the UI state stream.
 */
package com.galrotro.legacy.checkout.presentation

internal class PaymentFlagsHandler(private val impl: GooglePayPresenterImpl) : (Pair<Boolean, Boolean>) -> Unit {
    override fun invoke(p1: Pair<Boolean, Boolean>) {
        val payFlags = p1
        if (payFlags.first && payFlags.second) {
            if (!impl.hasPerformedInitialAvailableCheck) {
                impl.payController.checkIfReadyToPay()
                impl.hasPerformedInitialAvailableCheck = true
            }
        } else {
            impl.payController.setGooglePayUnavailable()
            impl.checkoutInteractor.googlePayUiState.accept(GooglePayContract.GooglePayUiState.Disabled(false))
        }
    }
}
