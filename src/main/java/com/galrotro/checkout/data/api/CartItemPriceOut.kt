/*
 * Holds the priced result for one cart item: per-unit price and fees, delivery and tax totals, and
 * a subtotal.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Only subtotal is public, so outside code sees the other amounts only through equals, toString or
 * the Parcel.
 */
@Parcelize
internal data class CartItemPriceOut(
    @SerializedName("price_each")
    private val priceEach: BigDecimal,
    @SerializedName("fees_each")
    private val feesEach: BigDecimal,
    @SerializedName("delivery_fees_total")
    private val deliveryFeesTotal: BigDecimal,
    @SerializedName("tax_total")
    private val taxTotal: BigDecimal,
    val subtotal: BigDecimal,
) : Parcelable
