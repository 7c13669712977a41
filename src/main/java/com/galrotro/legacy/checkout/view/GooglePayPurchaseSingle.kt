/*
 * Middle stage of the Google Pay chain. It fetches the advertising ID and Android ID, converts
 * that RxJava 2 result to v1 with toV1, and flatMaps the ID pair into GooglePayPurchaseParams.
 * Those params also receive the payment data and Spreedly response produced by the upload stage.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.android.googlepay.GooglePayPaymentData
import com.galrotro.android.rx.util.toV1
import com.galrotro.legacy.checkout.presentation.purchase.PurchaseRequestParams
import com.galrotro.domain.common.model.listings.legacy.LegacyListing
import com.galrotro.spreedly.model.SpreedlyTransactionResponse
import rx.Single

internal class GooglePayPurchaseSingle(
    private val fragment: LegacyCheckoutFragment,
    private val listing: LegacyListing
) : (Pair<GooglePayPaymentData, SpreedlyTransactionResponse>) -> Single<PurchaseRequestParams> {
    override fun invoke(arg: Pair<GooglePayPaymentData, SpreedlyTransactionResponse>): Single<PurchaseRequestParams> {
        // The ID lookup starts only after the Spreedly upload has emitted.
        return fragment.deviceInfoHandler.advertisingIdAndAndroidId()
            .toV1()
            .flatMap(GooglePayPurchaseParams(
                listing,
                fragment,
                arg.first,
                arg.second
            ))
    }
}
