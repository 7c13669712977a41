/*
 * Holds one marketplace listing as a Kotlin data class that can be passed between Android
 * components as a Parcelable. Gson's SerializedName annotations map the snake_case JSON keys to
 * the camelCase properties, and @JvmField exposes every property as a public field to Java
 * callers. Most properties are nullable, while quantity, currency, avoidSingle and allowSplits are
 * declared non-null.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.core.Currency
import com.galrotro.domain.common.model.listing.MarketplaceListingStatus
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.sales.SplitOption
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.domain.common.model.tickets.TicketGroup
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so any property added here
 * must have a type the parcelize plugin can write to a Parcel.
 */
@Parcelize
data class MarketplaceListing(
    @JvmField val id: String?,
    @JvmField val status: MarketplaceListingStatus?,
    @JvmField val quantity: Int,
    @JvmField val currency: Currency,
    @JvmField
    @SerializedName("price_per_ticket")
    val pricePerTicket: BigDecimal?,
    @JvmField
    @SerializedName("created_at")
    val createdAt: Date?,
    @JvmField
    @SerializedName("updated_at")
    val updatedAt: Date?,
    @JvmField
    @SerializedName("closed_at")
    val closedAt: Date?,
    @JvmField
    @SerializedName("pricing_strategy")
    val pricingStrategy: PricingStrategy?,
    @JvmField
    @SerializedName("avoid_single")
    val avoidSingle: Boolean,
    @JvmField
    @SerializedName("allow_splits")
    val allowSplits: Boolean,
    @JvmField
    @SerializedName("available_splits")
    val availableSplits: List<Int>?,
    @JvmField
    @SerializedName("split_option")
    val splitOption: SplitOption?,
    @JvmField
    val sales: List<Sale>?,
    @JvmField
    val event: Event?,
    @JvmField
    @SerializedName("ticket_group")
    val ticketGroup: TicketGroup?,
    @JvmField
    @SerializedName("user_marketplace_ids")
    val marketplaceIds: ArrayList<MarketplaceId>?,
) : Parcelable
