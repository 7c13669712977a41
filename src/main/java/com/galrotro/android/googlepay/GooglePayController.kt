/*
 * Declares the Google Pay contract. Availability is published through a relay and can be checked
 * or set by hand. Opening a payment sheet returns a relay that is filled once the host activity
 * passes its result on to onActivityResult.
 */
package com.galrotro.android.googlepay

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Single

import java.math.BigDecimal

public interface GooglePayController {
    public fun googlePayAvailable(): BehaviorRelay<GooglePayAvailableState>

    public fun currentGooglePayAvailableState(): Single<GooglePayAvailableState>
    public fun checkIfReadyToPay()

    public fun openGooglePayForPayment(
        activity: FragmentActivity,
        amount: BigDecimal,
        merchantName: String,
    ): BehaviorRelay<GooglePayRequestState>

    public fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    public fun setGooglePayAvailable()

    public fun setGooglePayUnavailable()

    public companion object {
        // The implementation passes this to AutoResolveHelper, and its onActivityResult ignores
        // results with any other code.
        public const val GOOGLE_PAY_REQUEST_CODE: Int = 15313
    }
}
