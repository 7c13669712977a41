package com.galrotro.legacy.checkout.view

import com.galrotro.android.rx.util.toV1
import com.galrotro.maps.model.listing.LegacyListing

/**
 * Starts card checkout for a listing by fetching device identifiers first and then building the
 * request.
 */
internal class PurchaseWithCreditCardListing(
    private val fragment: LegacyCheckoutFragment
) : (LegacyListing) -> Any {
    override fun invoke(listing: LegacyListing): Any {
        // The result is an RxJava 1 Observable, returned as Any.
        return fragment.deviceInfoHandler.advertisingIdAndAndroidId()
            .flatMapObservable(PurchaseWithCreditCardParams(fragment, listing))
            .toV1()
    }
}
