/*
 * Holds aggregate listing counts and prices, read from snake_case JSON keys and passable through
 * Android parcels; the BigDecimal fields need a contextual serializer registered. Getters map zero
 * prices to null, and the lazy entity exposes those values through the pricing-option interface.
 */
package com.galrotro.domain.common.model

import android.os.Parcelable
import com.galrotro.domain.common.model.pricing.PricingOptionEntityWithValue
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Parcelize
data class ListingStats(
    @JvmField
    @SerialName("listing_count")
    val listingCount: Int? = 0,
    @JvmField
    @Contextual
    @SerialName("average_price")
    val averagePrice: BigDecimal? = null,
    @JvmField
    @Contextual
    @SerialName("lowest_price")
    val lowestAllInPrice: BigDecimal? = null,
    @Contextual
    @SerialName("lowest_sg_base_price")
    val lowestBasePrice: BigDecimal? = null,
    @JvmField
    @Contextual
    @SerialName("highest_price")
    val highestPrice: BigDecimal? = null
) : Parcelable {

    /**
     * signum() checks only the sign, so both 0 and 0.00 become null, whereas
     * equals(BigDecimal.ZERO) would miss 0.00 because it also compares scale.
     */
    val lowestAllInPriceOrNullIfZero: BigDecimal?
        get() = if (lowestAllInPrice?.signum() == 0) null else lowestAllInPrice

    val lowestBasePriceOrNullIfZero: BigDecimal?
        get() = if (lowestBasePrice?.signum() == 0) null else lowestBasePrice

    /**
     * Built once on first access; the price fields are immutable vals, so the captured values
     * never go stale.
     */
    @Transient
    val lowestPriceOrNullIfZeroPricingOptionEntity: PricingOptionEntityWithValue by lazy {
        object : PricingOptionEntityWithValue {
            override val allInPrice = lowestAllInPriceOrNullIfZero
            override val basePrice = lowestBasePriceOrNullIfZero
        }
    }
}
