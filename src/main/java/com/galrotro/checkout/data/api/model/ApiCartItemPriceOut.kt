/*
 * Holds one cart item's price breakdown from the API (per-unit price and fees, delivery and tax
 * totals, a subtotal), read from snake_case JSON keys and passed between Android components as a
 * Parcelable.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Serializable
@Parcelize
data class ApiCartItemPriceOut(
    @SerialName("price_each")
    @Contextual
    val priceEach: BigDecimal,
    @SerialName("fees_each")
    @Contextual
    val feesEach: BigDecimal,
    @SerialName("delivery_fees_total")
    @Contextual
    val deliveryFeesTotal: BigDecimal,
    @SerialName("tax_total")
    @Contextual
    val taxTotal: BigDecimal,
    @SerialName("subtotal")
    @Contextual
    val subtotal: BigDecimal
) : Parcelable
