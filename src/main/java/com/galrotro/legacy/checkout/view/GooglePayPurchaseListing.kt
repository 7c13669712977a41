/*
 * Entry to the Google Pay chain: payment data is read, uploaded to Spreedly, then turned into
 * purchase params.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.domain.common.model.listings.legacy.LegacyListing
import com.galrotro.legacy.checkout.presentation.purchase.PurchaseRequestParams
import rx.Observable

internal class GooglePayPurchaseListing(
    private val fragment: LegacyCheckoutFragment
) : (LegacyListing) -> Observable<PurchaseRequestParams> {
    override fun invoke(listing: LegacyListing): Observable<PurchaseRequestParams> {
        val googlePayDataOption =
            fragment.checkoutInteractor.googlePaymentDataOption

        // The option is captured when invoke runs, and the upload and later stages run on the
        // checkout scheduler.
        return Observable.just(googlePayDataOption)
            .observeOn(fragment.rxSchedulerFactory.checkout())
            .flatMap(GooglePayPaymentDataMapper(fragment))
            .flatMapSingle(GooglePayPurchaseSingle(fragment, listing))
    }
}
