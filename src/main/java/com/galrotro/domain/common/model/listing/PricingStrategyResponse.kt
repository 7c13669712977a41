/*
 * Holds a pricing strategy with optional metadata as a response payload, read from the
 * "pricing_strategy" key and passable between Android components as a Parcelable.
 */
package com.galrotro.domain.common.model.listing

import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
public data class PricingStrategyResponse(
    @JvmField var meta: Meta?,
    @SerialName("pricing_strategy")
    @JvmField var pricingStrategy: PricingStrategy
) : Parcelable
