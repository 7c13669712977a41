package com.galrotro.android.sdk.sale

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.messaging.message.MarketplaceMessageRouter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.api.model.response.MarketplacesUpdateResponse
import io.reactivex.Observable

/**
 * Handles the messaging related to the marketplace.
 */
internal class MarketplaceControllerImpl(
    val logger: Logger,
    val messagingRouter: MarketplaceMessageRouter,
    val networkStatus: NetworkStatusService,
    val rxSchedulerFactory: RxSchedulerFactory2,
    val coreGalroTroApi: CoreGalroTroApi,
    val ticketUpdateNotifier: DayOfEventUpdateNotifier,
) : MarketplaceController {

    /**
     * Sends the listing's new marketplaces; the listing-updated message that follows refreshes
     * the tickets.
     */
    override fun updateListingMarketplaces(
        listingId: String,
        request: MarketplacesUpdateRequest,
    ): Observable<MarketplacesUpdateResponse> =
        (coreGalroTroApi as GalroTroApiV2).apiService
            .updateMarketplacesForListing(listingId, request)
            .toObservable()
}
