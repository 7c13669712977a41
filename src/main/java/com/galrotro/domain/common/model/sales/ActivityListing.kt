/*
 * Holds one sales listing as decoded from JSON with snake_case keys through kotlinx.serialization,
 * and lets it be handed between Android components as a Parcelable. The two Date fields go through
 * LocalDateSerializer, and the primary and secondary status tags use their own serializers. The
 * BigDecimal fields are marked @Contextual, so the Json instance that decodes them must have a
 * contextual serializer for BigDecimal registered.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import com.galrotro.domain.common.model.core.Currency
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.TicketGroup
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal
import java.util.Date

@Parcelize
@Serializable
data class ActivityListing(
    @SerialName("id")
    val id: String,
    @SerialName("created_at")
    @Serializable(LocalDateSerializer::class)
    val createdAt: Date,
    @SerialName("user_marketplace_ids")
    val userMarketplaceIds: List<String>,
    @SerialName("user_marketplaces")
    val userMarketplaces: List<ActivityListingMarketplace>,
    @SerialName("quantity")
    val quantity: Int,
    @SerialName("split_option")
    val splitOption: SplitOption?,
    @SerialName("price_per_ticket")
    @Contextual
    val pricePerTicket: BigDecimal,
    @SerialName("price_per_ticket_mode")
    val pricePerTicketMode: String,
    @SerialName("price_recommendation")
    val priceRecommendation: BulkPriceRecommendation?,
    @SerialName("primary_status_tag")
    @Serializable(PrimaryStatusTagSerializer::class)
    val primaryStatusTag: PrimaryStatusTag,
    @SerialName("additional_status_tags")
    val additionalStatusTags: List<String>,
    @SerialName("secondary_status")
    @Serializable(SecondaryStatus.Companion.SecondaryStatusSerializer::class)
    val secondaryStatus: SecondaryStatus?,
    @SerialName("currency")
    val currency: Currency,
    @SerialName("base_price_per_ticket")
    @Contextual
    val basePricePerTicket: BigDecimal,
    @SerialName("payout_per_ticket")
    @Contextual
    val payoutPerTicket: BigDecimal,
    @SerialName("status")
    val status: String?,
    @SerialName("closed_at")
    @Serializable(LocalDateSerializer::class)
    val closedAt: Date?,
    @SerialName("event")
    val event: Event,
    @SerialName("pricing_strategy")
    val pricingStrategy: BulkPricingStrategy,
    @SerialName("ticket_group")
    val ticketGroup: TicketGroup,
    @SerialName("sale")
    val sale: ActivityListingSale?,
    @SerialName("sales")
    val sales: List<ActivityListingSale>?,
    @SerialName("current_quantity")
    val currentQuantity: Int,
    @SerialName("potential_payout_if_remaining_sold")
    @Contextual
    val potentialPayoutIfRemainingSold: BigDecimal?,
    @SerialName("total_payout")
    @Contextual
    val totalPayoutFromAlreadySold: BigDecimal?,
    @SerialName("total_payout_if_remaining_sold")
    @Contextual
    val totalPayoutIfRemainingSold: BigDecimal?
) : Parcelable
