/*
 * Pairs each transaction response with the Google Pay payment data fixed at construction, so both
 * travel downstream together as one Pair.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.android.googlepay.GooglePayPaymentData
import com.galrotro.spreedly.model.SpreedlyTransactionResponse

class PaymentResponsePairer(
    private val googlePayPaymentData: GooglePayPaymentData
) : (SpreedlyTransactionResponse) -> Pair<GooglePayPaymentData, SpreedlyTransactionResponse> {
    override fun invoke(response: SpreedlyTransactionResponse): Pair<GooglePayPaymentData, SpreedlyTransactionResponse> {
        return googlePayPaymentData to response
    }
}
