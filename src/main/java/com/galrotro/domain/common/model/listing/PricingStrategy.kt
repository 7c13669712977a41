/*
 * Carries the pricing type, per-ticket price and per-ticket mode string, all nullable, for JSON
 * and Parcel transport.
 */
package com.galrotro.domain.common.model.listing

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The BigDecimal price relies on a contextual serializer registered with the Json instance.
 */
@Serializable
@Parcelize
public data class PricingStrategy(
    public var type: PricingType?,
    @Contextual
    @SerialName("price_per_ticket")
    public var pricePerTicket: BigDecimal?,
    @SerialName("price_per_ticket_mode")
    public var pricePerTicketMode: String?,
) : Parcelable
