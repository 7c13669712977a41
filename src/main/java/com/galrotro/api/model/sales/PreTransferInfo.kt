/*
 * Holds the pre-transfer limits read from snake_case JSON keys: a verified-phone flag, a maximum
 * quantity, an optional per-ticket price cap and an optional seat selection. It can also be passed
 * through Android parcels.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.galrotro.domain.common.model.sales.SeatSelection
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PreTransferInfo(
    @SerialName("verified_phone_required")
    @JvmField
    var verifiedPhoneRequired: Boolean,
    @SerialName("max_quantity")
    @JvmField
    var maxQuantity: Int,
    @SerialName("max_price_per_ticket")
    @JvmField
    var maxPricePerTicket: @Contextual BigDecimal?,
    @SerialName("seat_selection")
    @JvmField
    var seatSelection: SeatSelection?,
) : Parcelable
