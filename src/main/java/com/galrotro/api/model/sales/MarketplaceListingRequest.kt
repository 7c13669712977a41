/*
 * Carries the data sent to list tickets for sale: which ticket group and tickets, the quantity,
 * the per-ticket price and its mode, the split type, the target marketplaces and the payout
 * method.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketplaceListingRequest(
    @SerializedName("ticket_group_id")
    @JvmField var ticketGroupId: String,
    @SerializedName("event_id")
    @JvmField var eventId: Long,
    @JvmField var quantity: Int,
    @SerializedName("price_per_ticket")
    @JvmField var pricePerTicket: BigDecimal,
    @SerializedName("price_per_ticket_mode")
    @JvmField var pricePerTicketMode: String,
    @SerializedName("previously_paid_price_per_ticket")
    @JvmField val previouslyPaidPricePerTicket: BigDecimal?,
    @SerializedName("ticket_ids")
    @JvmField var ticketIds: List<String>,
    @SerializedName("split_type")
    @JvmField var splitType: String?,
    @SerializedName("user_marketplace_ids")
    @JvmField var marketplaceIds: List<String>,
    @SerializedName("payout_method_id")
    @JvmField val payoutMethodId: String
) : Parcelable
