/*
 * Renders one Google Pay UI state on a view by calling the matching show or reset method. Two
 * states also change presenter state: Disabled with error set clears the stored payment data, and
 * ReadyToCheckout pushes GPay as the selected method before showing the ready view.
 */
package com.galrotro.legacy.checkout.presentation

internal class UiUpdateAction(
    private val uiState: GooglePayContract.GooglePayUiState,
    private val impl: GooglePayPresenterImpl,
) : (GooglePayContract.GooglePayView) -> Unit {
    override fun invoke(view: GooglePayContract.GooglePayView) {
        when (uiState) {
            GooglePayContract.GooglePayUiState.InitialLoading ->
                view.showGooglePayInitialLoading()
            GooglePayContract.GooglePayUiState.Enabled ->
                view.showGooglePayEligible()
            GooglePayContract.GooglePayUiState.CreditCardPaymentSelected ->
                view.showGooglePayCreditCardSelected()
            is GooglePayContract.GooglePayUiState.Disabled ->
                if (uiState.error) {
                    view.resetGooglePayState()
                    impl.checkoutDataMemoryStore.googlePayPaymentData = null
                } else {
                    view.showGooglePayIneligible()
                }
            GooglePayContract.GooglePayUiState.SecondaryLoading ->
                view.showGooglePaySecondaryLoading()
            is GooglePayContract.GooglePayUiState.ReadyToCheckout -> {
                // GPay becomes the selection whenever ready payment data is shown.
                impl.checkoutInteractor.selectedCheckoutMethod.accept(
                  SelectedCheckoutMethod.GPay
                )
                view.showGooglePayReadyToCheckout()
            }
        }
    }
}
