/*
 * Returns meta plus the strategy under the pricing_strategy key, reusing the same PricingStrategy
 * shape that requests send.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.parcelize.Parcelize

@Parcelize
data class PricingStrategyResponse(
  @JvmField
  var meta: Meta?,
  @SerializedName("pricing_strategy")
  @JvmField
  var pricingStrategy: PricingStrategy?
) : Parcelable
