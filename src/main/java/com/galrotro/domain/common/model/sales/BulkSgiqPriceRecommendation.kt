/*
 * Carries one price recommendation between JSON and Android parcels: a status string, a price, a
 * min/max range and a market broadcast price, each null when its key is missing.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class BulkSgiqPriceRecommendation(
    @SerialName("status")
    val status: String? = null,
    @SerialName("price")
    @Contextual val price: BigDecimal? = null,
    @SerialName("range_min")
    @Contextual val rangeMin: BigDecimal? = null,
    @SerialName("range_max")
    @Contextual val rangeMax: BigDecimal? = null,
    @SerialName("market_broadcast_price")
    @Contextual val marketBroadcastPrice: BigDecimal? = null,
) : Parcelable
