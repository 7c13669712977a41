package com.galrotro.android.legacy.checkout

import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.maps.MapGeometryResponse
import com.galrotro.domain.common.model.venue.config.VenueConfig
import io.reactivex.functions.Function5

/**
 * Carries the startCheckout arguments into the combine step; T1 to T5 follow the source order:
 * event, listings, ticket count, pricing option, filtered listings.
 */
class StartCheckoutCombineLatest<T1, T2, T3, T4, T5, R>(
    val listing: Listing?,
    val controller: ListingsCheckoutControllerImpl,
    val venueConfig: VenueConfig?,
    val accessCode: String?,
    val isSellerMode: Boolean,
    val isSingleSectionSelectedOnMap: Boolean,
    val venueArea: String?,
    val mapGeometry: MapGeometryResponse?,
) : Function5<T1, T2, T3, T4, T5, R> {
    override fun apply(t1: T1 & Any, t2: T2 & Any, t3: T3 & Any, t4: T4 & Any, t5: T5 & Any): R & Any {
        TODO()
    }
}
