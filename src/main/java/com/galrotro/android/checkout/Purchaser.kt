/*
 * Declares the checkout operations as RxJava 1 Observables: getting a click id for a listing,
 * posting a purchase, and fetching a purchase summary, the last two both built from
 * PurchaseRequestParams.
 */
package com.galrotro.android.checkout

import com.galrotro.android.contract.Logger
import com.galrotro.api.model.checkout.PurchaseResponse
import com.galrotro.api.model.checkout.PurchaseSummaryResponse
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.model.listing.Listing
import rx.Observable

interface Purchaser {

    fun clickId(
        listing: Listing,
        event: Event,
        numTickets: Int
    ): Observable<Long>

    fun purchase(
        params: PurchaseRequestParams,
        logger: Logger
    ): Observable<PurchaseResponse>

    fun purchaseSummary(params: PurchaseRequestParams): Observable<PurchaseSummaryResponse>
}
