/*
 * Card-checkout counterpart of GooglePayPurchaseListing. It fetches the device IDs, maps them into
 * params through PurchaseWithCreditCardParams, and converts the RxJava 2 result to v1. Unlike the
 * Google Pay chain, there is no upload step and no scheduler switch.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.android.rx.util.toV1
import com.galrotro.domain.common.model.listings.legacy.LegacyListing
import com.galrotro.legacy.checkout.presentation.purchase.PurchaseRequestParams

internal class PurchaseWithCreditCardListing(
    private val fragment: LegacyCheckoutFragment
) : (LegacyListing) -> rx.Observable<PurchaseRequestParams> {
    override fun invoke(listing: LegacyListing): rx.Observable<PurchaseRequestParams> {
        return fragment.deviceInfoHandler.advertisingIdAndAndroidId()
            .flatMapObservable(PurchaseWithCreditCardParams(fragment, listing))
            .toV1()
    }
}
