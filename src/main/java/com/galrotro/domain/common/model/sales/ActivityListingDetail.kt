/*
 * Holds one listing's detail record as decoded from snake_case JSON through kotlinx.serialization,
 * where each @SerialName maps a JSON key onto a camelCase property. The class is also Parcelable
 * through Parcelize, so an instance can be put into Android bundles and intents. Dates go through
 * LocalDateSerializer, and the primary status tag goes through PrimaryStatusTagSerializer. It
 * keeps no logic or shared state of its own.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import com.galrotro.domain.common.model.core.Currency
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.sales.timeline.TimelineStatusDisplay
import com.galrotro.domain.common.model.tickets.TicketGroup
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ActivityListingDetail(
    val id: String,
    @Serializable(LocalDateSerializer::class)
    @SerialName("created_at")
    val createdAt: Date,
    @Serializable(PrimaryStatusTagSerializer::class)
    @SerialName("primary_status_tag")
    val primaryStatusTag: PrimaryStatusTag,
    @SerialName("additional_status_tags")
    val additionalStatusTags: List<String>,
    val quantity: Int,
    @SerialName("current_quantity")
    val currentQuantity: Int,
    @Contextual
    @SerialName("price_per_ticket")
    val pricePerTicket: BigDecimal,
    @Contextual
    @SerialName("payout_per_ticket")
    val payoutPerTicket: BigDecimal,
    val currency: Currency,
    val event: Event,
    @SerialName("ticket_group")
    val ticketGroup: TicketGroup,
    val sale: ActivityListingSale? = null,
    val sales: List<ActivityListingSale>? = null,
    @SerialName("pricing_strategy")
    val pricingStrategy: BulkPricingStrategy? = null,
    @SerialName("split_option")
    val splitOption: SplitOption? = null,
    @Serializable(LocalDateSerializer::class)
    @SerialName("closed_at")
    val closedAt: Date? = null,
    @Contextual
    @SerialName("total_payout_from_already_sold")
    val totalPayoutFromAlreadySold: BigDecimal? = null,
    @Contextual
    @SerialName("total_payout_if_remaining_sold")
    val totalPayoutIfRemainingSold: BigDecimal? = null,
    @SerialName("user_marketplace_ids")
    val userMarketplaceIds: List<String>? = null,
    @SerialName("user_marketplaces")
    val userMarketplaces: List<ActivityListingMarketplace>? = null,
    @SerialName("price_per_ticket_mode")
    val pricePerTicketMode: String? = null,
    @Contextual
    @SerialName("base_price_per_ticket")
    val basePricePerTicket: BigDecimal? = null,
    val status: String? = null,
    @SerialName("price_recommendation")
    val priceRecommendation: BulkPriceRecommendation? = null,
    @Contextual
    @SerialName("potential_payout_if_remaining_sold")
    val potentialPayoutIfRemainingSold: BigDecimal? = null,
    @SerialName("status_display")
    val statusDisplay: TimelineStatusDisplay,
    @SerialName("listing_details_display")
    val listingDetailsDisplay: DisplaySection? = null,
    @SerialName("payout_display")
    val payoutDisplay: DisplaySection? = null,
) : Parcelable
