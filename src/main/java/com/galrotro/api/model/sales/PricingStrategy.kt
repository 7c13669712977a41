/*
 * Describes a pricing strategy whose display mode is a raw string; the builder fills it from
 * PricePerTicketMode's serializedName and may leave it null.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class PricingStrategy(
  @JvmField
  var type: PricingType?,
  @SerializedName("price_per_ticket")
  @JvmField
  var pricePerTicket: BigDecimal?,
  @SerializedName("price_per_ticket_mode")
  @JvmField
  var pricePerTicketMode: String?,
) : Parcelable
