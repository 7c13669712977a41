package com.galrotro.domain.common.model.listing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This tells the backend how we want to price this listing
 */
@Serializable
@Parcelize
public data class PricingStrategyRequest(
    @SerialName("pricing_strategy")
    public var pricingStrategy: PricingStrategy?,
) : Parcelable {

    /**
     * Kept empty so companion extension functions can be declared on this type.
     */
    public companion object
}
