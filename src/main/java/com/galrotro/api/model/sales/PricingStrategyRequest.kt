/*
 * Wraps one strategy under the pricing_strategy key; the builder creates it only after requiring a
 * positive price.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PricingStrategyRequest(
  @SerializedName("pricing_strategy")
  @JvmField
  var pricingStrategy: PricingStrategy?
) : Parcelable
