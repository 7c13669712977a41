/*
 * Declares checkout operations returning Observables of unspecified element type: one keyed by
 * listing, event and ticket count, and a purchase and summary that share PurchaseRequestParams.
 */
package com.galrotro.legacy.checkout.presentation.purchase

import com.galrotro.android.contract.Logger
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.legacy.LegacyListing
import io.reactivex.Observable

interface Purchaser {
    fun clickId(
        listing: LegacyListing,
        event: Event,
        numTickets: Int
    ): Observable<*>

    fun purchase(
        purchaseRequestParams: PurchaseRequestParams,
        logger: Logger
    ): Observable<*>

    fun purchaseSummary(
        purchaseRequestParams: PurchaseRequestParams
    ): Observable<*>
}
