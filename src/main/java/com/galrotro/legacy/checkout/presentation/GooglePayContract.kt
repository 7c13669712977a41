package com.galrotro.legacy.checkout.presentation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.android.mvp.view.UIView
import com.galrotro.android.googlepay.GooglePayPaymentData
import io.reactivex.Observable

/**
 * Presenter and view contract for the Google Pay option at checkout.
 */
interface GooglePayContract {

    /**
     * Every state the Google Pay option can be in; only ReadyToCheckout carries payment data.
     */
    sealed class GooglePayUiState {
        object InitialLoading : GooglePayUiState()
        object SecondaryLoading : GooglePayUiState()
        data class Disabled(val error: Boolean) : GooglePayUiState()
        object Enabled : GooglePayUiState()
        data class ReadyToCheckout(val data: GooglePayPaymentData) : GooglePayUiState()
        object CreditCardPaymentSelected : GooglePayUiState()
    }

    interface GooglePayPresenter : Presenter<GooglePayView> {
        /**
         * The Activity or Fragment hosting this flow must forward its onActivityResult to this
         * presenter.
         */
        fun openPay(activity: FragmentActivity)

        /**
         * Call this from your Activity or Fragment's onActivityResult
         */
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

        /**
         * Uploads the Google Pay payment data to Spreedly.
         */
        fun uploadToSpreedly(data: GooglePayPaymentData?): Observable<*>

        /**
         * Call this method when the market supports google pay.
         */
        fun setMarketSupportsGooglePay(supports: Boolean)

        /**
         * Call this method when a listing supports google pay.
         */
        fun setListingSupportsGooglePay(supports: Boolean)

        /**
         * Call this method to indicate payment is required (for checkout)
         */
        fun paymentRequired()

        /**
         * Call this method to indicate payment is no longer required (for checkout)
         */
        fun paymentNotRequired()

        /**
         * Call this when the user is not selecting or not committed to the google pay console
         */
        fun resetGooglePay()

        /**
         * Call this when the user selects another payment option.
         */
        fun deselectGooglePay()
    }

    /**
     * Display callbacks driven by the presenter, one for each visible Google Pay state.
     */
    interface GooglePayView : UIView {
        fun resetGooglePayState()
        fun showGooglePayInitialLoading()
        fun showGooglePayEligible()
        fun showGooglePayIneligible()
        fun showGooglePaySecondaryLoading()
        fun showGooglePayReadyToCheckout()
        fun showGooglePayCreditCardSelected()
    }

}
