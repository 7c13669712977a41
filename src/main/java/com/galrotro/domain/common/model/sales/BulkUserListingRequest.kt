package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ListingRequest that allows for specifying multiple ticket ids that will be listed at once / in bulk
 *
 * @param ticketGroupId ticketGroupId for the tickets being sold
 * @param ticketIds list of ticketIds that will be listed together
 * @param splitType optional split option for the tickets
 * @param wasSmartPricingOffered optional flag telling whether Smart Pricing was offered
 */
@Parcelize
@Serializable
public data class BulkUserListingRequest(
    @SerialName("pricing_strategy")
    public val pricingStrategy: BulkPricingStrategy,
    @SerialName("previously_paid_price_per_ticket")
    public val previouslyPaidPricePerTicket: @Contextual BigDecimal?,
    @SerialName("ticket_ids")
    public val ticketIds: List<String>,
    @SerialName("ticket_group_id")
    public val ticketGroupId: String,
    @SerialName("split_type")
    public val splitType: SplitOptionType?,
    @SerialName("was_smart_pricing_offered")
    public val wasSmartPricingOffered: Boolean?,
) : Parcelable
