/*
 * Holds one marketplace listing as an immutable value that can be decoded from JSON and passed
 * between Android components as a Parcelable. Snake-case JSON keys map to properties through
 * SerialName, the three timestamps go through LocalDateSerializer, and the BigDecimal price is
 * Contextual, so the Json instance must have a contextual serializer for BigDecimal registered.
 * JvmField lets Java callers read the properties as plain fields.
 */
package com.galrotro.domain.common.model.listing

import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import com.galrotro.domain.common.model.core.Currency
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.sales.SplitOption
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.domain.common.model.tickets.TicketGroup
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * No property declares a default, so under default Json settings every key must be present, and
 * nullable ones may hold an explicit null.
 */
@Serializable
@Parcelize
public data class MarketplaceListing(
    @JvmField
    val id: String?,
    @JvmField
    val status: MarketplaceListingStatus?,
    @JvmField
    val quantity: Int,
    @JvmField
    val currency: Currency,
    @SerialName("price_per_ticket")
    @Contextual
    @JvmField
    val pricePerTicket: BigDecimal?,
    @SerialName("created_at")
    @Serializable(with = LocalDateSerializer::class)
    @JvmField
    val createdAt: Date?,
    @SerialName("updated_at")
    @Serializable(with = LocalDateSerializer::class)
    @JvmField
    val updatedAt: Date?,
    @SerialName("closed_at")
    @Serializable(with = LocalDateSerializer::class)
    @JvmField
    val closedAt: Date?,
    @SerialName("pricing_strategy")
    @JvmField
    val pricingStrategy: PricingStrategy?,
    @SerialName("avoid_single")
    @JvmField
    val avoidSingle: Boolean,
    @SerialName("allow_splits")
    @JvmField
    val allowSplits: Boolean,
    @SerialName("available_splits")
    @JvmField
    val availableSplits: List<Int>?,
    @SerialName("split_option")
    @JvmField
    val splitOption: SplitOption?,
    @JvmField
    val sales: List<Sale>?,
    @JvmField
    val event: Event?,
    @SerialName("ticket_group")
    @JvmField
    val ticketGroup: TicketGroup?,
    @SerialName("user_marketplace_ids")
    @JvmField
    val marketplaceIds: List<MarketplaceId>?
) : Parcelable
