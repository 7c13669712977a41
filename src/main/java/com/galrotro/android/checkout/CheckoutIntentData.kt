/*
 * Parcelable record of the listing, event and venue context that a checkout starts from, so it can
 * be passed in an Intent or Bundle.
 */
package com.galrotro.android.checkout

import android.os.Parcelable
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.model.listing.Listing
import com.galrotro.maps.model.response.MapGeometryResponse
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckoutIntentData(
    val venueConfig: VenueConfig?,
    val mapGeometry: MapGeometryResponse?,
    val filterQuantity: Int,
    val seatViewUrl: String?,
    val event: Event,
    val listing: Listing,
    val accessCode: String?,
    val isBestDeal: Boolean,
    val isLowestPrice: Boolean,
    val isBestSeat: Boolean,
    val hasDealScore: Boolean,
    val needsTransition: Boolean,
) : Parcelable {
    val venueConfigId = venueConfig?.id
    val mapConfig = venueConfig?.mapConfig
}
