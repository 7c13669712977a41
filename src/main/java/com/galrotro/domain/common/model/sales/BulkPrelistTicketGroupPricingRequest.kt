package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Includes pricing information for creating tickets group for given [ticketGroupId]
 */
@Parcelize
@Serializable
data class BulkPrelistTicketGroupPricingRequest(
    @SerialName("id") val ticketGroupId: String,
    @Contextual
    @SerialName("price_per_ticket") val pricePerTicket: BigDecimal,
    @SerialName("listing_id") val listingId: String?,
    @SerialName("pricing_strategy_type") val pricingStrategyType: PricingStrategyType
) : Parcelable
