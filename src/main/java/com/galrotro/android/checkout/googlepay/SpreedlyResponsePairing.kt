/*
 * Pairs each emitted Spreedly response with the Google Pay payment data given at construction.
 */
package com.galrotro.android.checkout.googlepay

import com.galrotro.android.googlepay.GooglePayPaymentData
import com.galrotro.spreedly.model.SpreedlyTransactionResponse
import io.reactivex.functions.Function

class SpreedlyResponsePairing<T : Any, R : Any> constructor(private val googlePayPaymentData: GooglePayPaymentData) : Function<Any, Pair<GooglePayPaymentData, SpreedlyTransactionResponse>> {

    override fun apply(spreedlyResponse: Any): Pair<GooglePayPaymentData, SpreedlyTransactionResponse> {
        // Any other input type throws ClassCastException here, which an RxJava stream turns into
        // an error.
        spreedlyResponse as SpreedlyTransactionResponse
        return Pair(googlePayPaymentData, spreedlyResponse)
    }
}
