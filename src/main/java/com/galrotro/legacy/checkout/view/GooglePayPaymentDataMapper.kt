/*
 * Turns the optional Google Pay payment data into an RxJava 1 stream of that data paired with its
 * Spreedly upload result. An empty option becomes an immediate error stream. Present data is
 * uploaded through the fragment's googlePayPresenter, and the RxJava 2 result is bridged to v1 for
 * the flatMap in GooglePayPurchaseListing.
 */
package com.galrotro.legacy.checkout.view

import arrow.core.Option
import com.galrotro.android.googlepay.GooglePayPaymentData
import com.galrotro.spreedly.model.SpreedlyTransactionResponse
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import rx.Observable

internal class GooglePayPaymentDataMapper(
    private val fragment: LegacyCheckoutFragment
) : (Option<GooglePayPaymentData>) -> Observable<Pair<GooglePayPaymentData, SpreedlyTransactionResponse>> {
    /**
     * Silences the warning raised by casting the presenter's upload observable to the paired type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        paymentDataOption: Option<GooglePayPaymentData>
    ): Observable<Pair<GooglePayPaymentData, SpreedlyTransactionResponse>> {
        // orNull maps None to null, which selects the error branch.
        return when (val paymentData = paymentDataOption.orNull()) {
            null -> Observable.error(
                RuntimeException("Tried to check out with Google Pay but Payment Data was null!")
            )
            else -> RxJavaInterop.toV1Observable(
                fragment.googlePayPresenter.uploadToSpreedly(paymentData) as io.reactivex.Observable<Pair<GooglePayPaymentData, SpreedlyTransactionResponse>>,
                BackpressureStrategy.BUFFER
            )
        }
    }
}
