/*
 * Pairs a listing id and the markets it is already on with analytics details; @Parcelize makes
 * both classes Parcelable for passing between Android components.
 */
package com.galrotro.android.dayofevent.api.model.core.internal

import android.os.Parcelable
import com.galrotro.domain.common.model.tickets.MarketplaceId
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class ListOnGalroTroRequest(
    val listingId: String,
    val currentlyListedMarkets: List<MarketplaceId>,
    val analyticsData: Analytics,
): Parcelable {

    /**
     * Prices are BigDecimal so decimal amounts stay exact, and only recommendedPrice and splitType
     * may be null.
     */
    @Parcelize
    data class Analytics(
        val origin: AnalyticsOrigin,
        val eventId: Long,
        val pricePerTicket: BigDecimal,
        val quantity: Long,
        val recommendedPrice: BigDecimal?,
        val splitType: String?,
        val ticketGroupId: String,
    ): Parcelable

    @Suppress("unused")
    enum class AnalyticsOrigin {
        NFL_UPSELL,
    }
}
