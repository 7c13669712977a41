/*
 * Declares one operation: given a listing id and an update request, it returns the marketplaces
 * update response as an Observable.
 */
package com.galrotro.android.sdk.sale

import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.api.model.response.MarketplacesUpdateResponse
import io.reactivex.Observable

/**
 * Updates which marketplaces a listing is offered on.
 */
interface MarketplaceController {
    fun updateListingMarketplaces(
        listingId: String,
        request: MarketplacesUpdateRequest,
    ): Observable<MarketplacesUpdateResponse>
}
