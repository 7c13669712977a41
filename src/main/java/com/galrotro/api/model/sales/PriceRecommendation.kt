/*
 * Carries a recommendation status and a BigDecimal price, either of which may be null.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class PriceRecommendation(
  @JvmField
  var status: PriceRecommendationStatus?,
  @JvmField
  var price: BigDecimal?
) : Parcelable
