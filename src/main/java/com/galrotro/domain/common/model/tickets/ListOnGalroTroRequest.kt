/*
 * Groups a listing id, the markets it is currently listed on and an analytics snapshot into one
 * Parcelable value; @Parcelize generates the parcel code for it and its nested class.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
public data class ListOnGalroTroRequest(
    val listingId: String,
    val currentlyListedMarkets: List<MarketplaceId>,
    val analyticsData: Analytics,
) : Parcelable {

    @Parcelize
    public data class Analytics(
        val origin: AnalyticsOrigin,
        val eventId: Long,
        val pricePerTicket: BigDecimal,
        val quantity: Long,
        val recommendedPrice: BigDecimal?,
        val splitType: String?,
        val ticketGroupId: String,
    ) : Parcelable

    public enum class AnalyticsOrigin {
        NFL_UPSELL,
    }
}
