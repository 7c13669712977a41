/*
 * Describes one sale with its creation date, currency, per-ticket price, fees, total, quantity and
 * optional payout, event and ticket group. It can be encoded as JSON through
 * kotlinx.serialization, using snake_case keys, and passed between Android components as a
 * Parcelable.
 */
package com.galrotro.domain.common.model.listing

import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import com.galrotro.domain.common.model.core.Currency
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.payouts.Payout
import com.galrotro.domain.common.model.tickets.TicketGroup
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * The BigDecimal fields are marked Contextual, so the Json instance used must register a
 * BigDecimal serializer in its serializers module. Without one, encoding or decoding fails at
 * runtime.
 */
@Parcelize
@Serializable
data class Sale(
    @JvmField
    var id: String?,
    @Serializable(with = LocalDateSerializer::class)
    @SerialName("created_at")
    @JvmField
    var createdAt: Date?,
    val currency: Currency,
    @SerialName("price_per_ticket") @Contextual
    @JvmField
    var pricePerTicket: BigDecimal?,
    @SerialName("total_fees") @Contextual
    @JvmField
    var totalFees: BigDecimal?,
    @Contextual
    @JvmField
    var total: BigDecimal?,
    @JvmField
    var quantity: Int,
    @JvmField
    var payout: Payout?,
    @JvmField
    var event: Event?,
    @SerialName("ticket_group")
    @JvmField
    var ticketGroup: TicketGroup?
) : Parcelable
