/*
 * Turns each combined checkout snapshot into Google Pay UI states pushed to the interactor's
 * googlePayUiState, keeping stored payment data and the selected method in step. The flag gates
 * everything. After it, availability decides, and only when Google Pay is available does the
 * request state choose the UI state. Error states call deselectGooglePay and then send
 * Disabled(true), which UiUpdateAction uses to reset the view and clear stored payment data.
 */
package com.galrotro.legacy.checkout.presentation

import arrow.core.Tuple4
import com.galrotro.android.googlepay.GooglePayAvailableState
import com.galrotro.android.googlepay.GooglePayRequestState

internal class CheckoutStateHandler(private val impl: GooglePayPresenterImpl) : (Tuple4<GooglePayAvailableState, GooglePayRequestState, Boolean, SelectedCheckoutMethod>) -> Unit {
    override fun invoke(p1: Tuple4<GooglePayAvailableState, GooglePayRequestState, Boolean, SelectedCheckoutMethod>) {
        // Destructuring follows the Tuple4 order built by CheckoutStateCombiner.
        val (availableState, requestState, gpayApiFlag, selectedMethod) = p1

        if (gpayApiFlag) {
            when (availableState) {
                // Availability is not yet known, so show the first loading state.
                GooglePayAvailableState.Uninitialized ->
                    impl.checkoutInteractor.googlePayUiState.accept(GooglePayContract.GooglePayUiState.InitialLoading)

                GooglePayAvailableState.Available ->
                    when (requestState) {
                        GooglePayRequestState.Closed -> {
                            // Stored payment data is kept only while GPay is still the selected
                            // method; choosing another method drops it.
                            val isGPay = selectedMethod is SelectedCheckoutMethod.GPay
                            if (!isGPay) {
                                impl.checkoutDataMemoryStore.googlePayPaymentData = null
                            }

                            // Enabled is always sent first. For a Card with a non-null payment
                            // method, CreditCardPaymentSelected follows, so that is the last state
                            // observers receive.
                            impl.checkoutInteractor.googlePayUiState.accept(GooglePayContract.GooglePayUiState.Enabled)

                            if (isGPay || selectedMethod == SelectedCheckoutMethod.None || selectedMethod is SelectedCheckoutMethod.Affirm) {
                                impl.checkoutInteractor.googlePayUiState.accept(
                                    GooglePayContract.GooglePayUiState.Enabled
                                )
                            } else if (selectedMethod is SelectedCheckoutMethod.Card) {
                                impl.checkoutInteractor.googlePayUiState.accept(
                                    if (selectedMethod.paymentMethod != null) {
                                        GooglePayContract.GooglePayUiState.CreditCardPaymentSelected
                                    } else {
                                        GooglePayContract.GooglePayUiState.Enabled
                                    }
                                )
                            }
                        }
                        // While a request is open, show secondary loading.
                        GooglePayRequestState.Open -> {
                            impl.checkoutInteractor.googlePayUiState.accept(GooglePayContract.GooglePayUiState.SecondaryLoading)
                        }
                        is GooglePayRequestState.Success -> {
                            val paymentData = requestState.paymentData

                            // Reads only the current selection. Because take(1) runs before the
                            // filter, nothing happens if that first value is already GPay;
                            // otherwise SelectGPayAction switches the selection to GPay. The
                            // subscription is passed to impl.bind.
                            impl.bind(
                              impl.checkoutInteractor.selectedCheckoutMethod
                                .take(1)
                                .filter(NotGPayFilter)
                                .subscribe(SelectGPayAction(impl))
                            )

                            impl.checkoutInteractor.googlePayUiState.accept(
                              GooglePayContract.GooglePayUiState.ReadyToCheckout(paymentData)
                            )

                            // Kept beyond this snapshot. It is cleared again when another method
                            // is chosen with the request closed, or when a Disabled(true) state is
                            // rendered.
                            impl.checkoutDataMemoryStore.googlePayPaymentData = paymentData
                        }
                        is GooglePayRequestState.Failure -> {
                            // Both request failures, known and unknown, deselect Google Pay and
                            // disable it with the error flag set.
                            impl.deselectGooglePay()
                            impl.checkoutInteractor.googlePayUiState.accept(
                              GooglePayContract.GooglePayUiState.Disabled(true)
                            )
                        }
                        GooglePayRequestState.FailureUnknown -> {
                            impl.deselectGooglePay()
                            impl.checkoutInteractor.googlePayUiState.accept(
                              GooglePayContract.GooglePayUiState.Disabled(true)
                            )
                        }
                    }

                // Unavailable is not treated as an error: Disabled(false) shows the ineligible
                // view and leaves stored payment data alone.
                GooglePayAvailableState.Unavailable -> {
                    impl.deselectGooglePay()
                    impl.checkoutInteractor.googlePayUiState.accept(
                      GooglePayContract.GooglePayUiState.Disabled(false)
                    )
                }
                is GooglePayAvailableState.Failure ->{
                    impl.deselectGooglePay()
                    impl.checkoutInteractor.googlePayUiState.accept(
                      GooglePayContract.GooglePayUiState.Disabled(true)
                    )
                }
            }
        } else {
            // With the flag off, Google Pay stays disabled without error, whatever the other
            // inputs hold.
            impl.checkoutInteractor.googlePayUiState.accept(GooglePayContract.GooglePayUiState.Disabled(false))
        }
    }
}
