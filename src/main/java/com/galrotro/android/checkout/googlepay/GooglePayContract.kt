/*
 * Pairs a Google Pay view with a presenter typed to that view. The view exposes one show call for
 * each screen state. The states are listed as a sealed class, so a when over them can be
 * exhaustive.
 */
package com.galrotro.android.checkout.googlepay

import com.galrotro.android.googlepay.GooglePayPaymentData
import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.android.mvp.view.UIView

interface GooglePayContract {

    interface GooglePayView : UIView {
        // Google Pay enabled/disabled
        fun showGooglePayEnabled()
        fun showGooglePayDisabled()
        fun showGooglePayInitialLoading()

        fun showGooglePayReadyToCheckout()
        fun showGooglePaySecondaryLoading()
        fun showGooglePayDisabledError()
        fun showGooglePayCreditCardSelected()
    }

    interface GooglePayPresenter : Presenter<GooglePayView>

    sealed class GooglePayUiState {
        object InitialLoading : GooglePayUiState()

        object Enabled : GooglePayUiState()

        /**
         * error defaults to false, so Disabled() equals Disabled(false) under data-class equality.
         */
        data class Disabled(val error: Boolean = false) : GooglePayUiState()

        object CreditCardPaymentSelected : GooglePayUiState()

        object SecondaryLoading : GooglePayUiState()

        data class ReadyToCheckout(val data: GooglePayPaymentData) : GooglePayUiState()
    }
}
