/*
 * Carries one sale record read from JSON by Gson, with SerializedName binding snake_case keys such
 * as created_at to the fields, and travels between Android components as a Parcelable. JvmField
 * exposes each mutable property as a plain Java field without getters or setters.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.core.Currency
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.payouts.Payout
import com.galrotro.domain.common.model.tickets.TicketGroup
import java.math.BigDecimal
import java.util.Date
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel write and read code for every constructor property. Only
 * currency, quantity and userId are declared non-null.
 */
@Parcelize
data class Sale(
    @JvmField var id: String?,
    @SerializedName("created_at") @JvmField var createdAt: Date?,
    val currency: Currency,
    @SerializedName("price_per_ticket") @JvmField var pricePerTicket: BigDecimal?,
    @SerializedName("total_fees") @JvmField var totalFees: BigDecimal?,
    @JvmField var total: BigDecimal?,
    @JvmField var quantity: Int,
    @JvmField var payout: Payout?,
    @JvmField var event: Event?,
    @SerializedName("ticket_group") @JvmField var ticketGroup: TicketGroup?,
    @SerializedName("user_id") @JvmField var userId: Int
) : Parcelable
