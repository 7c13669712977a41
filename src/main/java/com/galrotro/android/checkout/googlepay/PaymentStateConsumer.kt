package com.galrotro.android.checkout.googlepay

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple5
import com.galrotro.android.checkout.googlepay.GooglePayContract.GooglePayUiState
import com.galrotro.android.checkout.payment.CheckoutInputMethodType
import com.galrotro.android.googlepay.GooglePayAvailableState
import com.galrotro.android.googlepay.GooglePayRequestState
import com.galrotro.api.model.checkout.PaymentMethod
import io.reactivex.functions.Consumer

/**
 * Maps the combined checkout state to one GooglePayUiState pushed onto
 * checkoutInteractor.googlePayUiState. Some branches also move the checkout back to GalroTro or
 * clear stored Google Pay data.
 */
class PaymentStateConsumer<T> constructor(private val presenter: GooglePayPresenterImpl) : Consumer<Any> {

    override fun accept(o: Any?) {
        // Unchecked cast: the input must be a Tuple5 in exactly this element order. A wrong
        // element type only fails later, when that element is used.
        val tuple = o as Tuple5<GooglePayAvailableState, GooglePayRequestState, Boolean, Pair<CheckoutInputMethodType?, CheckoutInputMethodType?>, Option<PaymentMethod>>
        val googlePayAvailableState = tuple.a
        val googlePayRequestState = tuple.b
        val paymentRequired = tuple.c
        val (currentCheckoutInputMethod, previousCheckoutInputMethod) = tuple.d
        val optionalSelectedPaymentMethod = tuple.e
        // Checked first, so a zero-payment checkout is always Disabled, whatever the Google Pay
        // availability or request state.
        if (!paymentRequired) {
            // Nothing left to pay, so Google Pay can't be used.
            presenter.checkoutInteractor
                .googlePayUiState
                .accept(GooglePayUiState.Disabled())

        } else if (googlePayAvailableState == GooglePayAvailableState.Uninitialized) {
            // Availability not known yet, so show the initial loader rather than enabling or
            // disabling Google Pay.
            presenter.checkoutInteractor
                .googlePayUiState
                .accept(GooglePayUiState.InitialLoading)

        } else if (googlePayAvailableState == GooglePayAvailableState.Available) {
            // Used as an expression with .let so the compiler rejects a request state without a
            // branch.
            when (googlePayRequestState) {
                GooglePayRequestState.Closed -> {
                    // Input method types other than GALROTRO and GOOGLE_PAY, and null, emit
                    // nothing, so the last UI state stays.
                    when (currentCheckoutInputMethod) {
                        CheckoutInputMethodType.GALROTRO -> {
                            // A null previous method is treated like staying on GALROTRO.
                            if (previousCheckoutInputMethod == null) {
                                // Reflect whether a payment method has already been selected
                                when (optionalSelectedPaymentMethod) {
                                    is None -> presenter.checkoutInteractor
                                        .googlePayUiState
                                        .accept(GooglePayUiState.Enabled)
                                    is Some -> presenter.checkoutInteractor
                                        .googlePayUiState
                                        .accept(GooglePayUiState.CreditCardPaymentSelected)
                                }.let { /* force exhaustive branches */ }

                            } else {
                                // Only GALROTRO and GOOGLE_PAY as previous methods cause an
                                // update.
                                when (previousCheckoutInputMethod) {
                                    CheckoutInputMethodType.GALROTRO -> {
                                        when (optionalSelectedPaymentMethod) {
                                            is None -> presenter.checkoutInteractor
                                                .googlePayUiState
                                                .accept(GooglePayUiState.Enabled)
                                            is Some -> presenter.checkoutInteractor
                                                .googlePayUiState
                                                .accept(GooglePayUiState.CreditCardPaymentSelected)
                                        }.let { /* force exhaustive branches */ }
                                    }
                                    // The UI state is emitted before the stored payment data is
                                    // cleared.
                                    CheckoutInputMethodType.GOOGLE_PAY -> {
                                        // Switched away from Google Pay, so drop its payment data
                                        presenter.checkoutInteractor
                                            .googlePayUiState
                                            .accept(GooglePayUiState.CreditCardPaymentSelected)
                                        // Clearing it keeps an earlier Google Pay token from being
                                        // used when the checkout is authorized with a card.
                                        presenter.checkoutDataMemoryStore.googlePayPaymentData = null
                                    }
                                    else -> {
                                    }
                                }.let { /* force exhaustive branches */ }
                            }
                        }
                        // Google Pay is still the current method while the sheet is closed, so it
                        // stays Enabled.
                        CheckoutInputMethodType.GOOGLE_PAY -> presenter.checkoutInteractor
                            .googlePayUiState
                            .accept(GooglePayUiState.Enabled)
                        else -> {
                        }
                    }.let { /* force exhaustive branches */ }
                }
                // The Google Pay sheet is showing, so show the secondary loader until it returns
                // Success or a failure.
                GooglePayRequestState.Open -> {
                    presenter.checkoutInteractor.googlePayUiState.accept(GooglePayUiState.SecondaryLoading)
                }
                is GooglePayRequestState.Success -> {
                    // Smart cast from the is-check gives access to the returned payment data.
                    val paymentData = googlePayRequestState.paymentData

                    // Switch the checkout over to Google Pay
                    presenter.checkoutInteractor
                        .getCheckoutInputMethodType()
                        .take(1)
                        .filter(SetCheckoutToGooglePayFilter())
                        .subscribe(
                            SetCheckoutToGooglePayConsumer(
                                googlePayAvailabilityPresenter = presenter
                            )
                        )

                    // Notify the Checkout UI we're ready
                    presenter
                        .checkoutInteractor
                        .googlePayUiState
                        .accept(GooglePayUiState.ReadyToCheckout(paymentData))

                    // Store the Google Pay payment data for later when the Checkout is authorized
                    presenter.checkoutDataMemoryStore.googlePayPaymentData = paymentData
                }
                is GooglePayRequestState.Failure -> {
                    // Move back to GalroTro Checkout
                    presenter.setCheckoutToGalroTro()

                    // Let user try to use Google Pay again
                    presenter
                        .checkoutInteractor
                        .googlePayUiState
                        .accept(GooglePayUiState.Disabled(showGooglePayAsDisabledOption = true))
                }
                // Same handling as Failure. This state carries no payload to read.
                GooglePayRequestState.FailureUnknown -> {
                    // Move back to GalroTro Checkout
                    presenter.setCheckoutToGalroTro()

                    // Let user try to use Google Pay again
                    presenter
                        .checkoutInteractor
                        .googlePayUiState
                        .accept(GooglePayUiState.Disabled(showGooglePayAsDisabledOption = true))
                }
            }.let { /* force exhaustive branches */ }

        } else if (googlePayAvailableState == GooglePayAvailableState.Unavailable) {
            // Move back to GalroTro Checkout
            presenter.setCheckoutToGalroTro()

            // Not available, so disable Google Pay
            presenter
                .checkoutInteractor
                .googlePayUiState
                .accept(GooglePayUiState.Disabled())


        } else if (googlePayAvailableState is GooglePayAvailableState.Failure) {
            // Move back to GalroTro Checkout
            presenter.setCheckoutToGalroTro()

            // Show failure state - allows user to re-try using Google Pay
            presenter
                .checkoutInteractor
                .googlePayUiState
                .accept(GooglePayUiState.Disabled(showGooglePayAsDisabledOption = true))

        }
    }
}
