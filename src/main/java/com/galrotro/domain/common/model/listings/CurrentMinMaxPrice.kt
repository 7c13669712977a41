/*
 * Holds an optional price floor and ceiling that are parcelable and serialized through a custom
 * BigDecimal serializer, and tests whether a price falls inside them, both ends inclusive.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import com.galrotro.domain.common.money.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CurrentMinMaxPrice(
    @Serializable(BigDecimalSerializer::class) val min: BigDecimal? = null,
    @Serializable(BigDecimalSerializer::class) val max: BigDecimal? = null,
) : Parcelable {
    fun hasMinOrMax(): Boolean = min != null || max != null
    /**
     * A missing bound is open, so with only max 100 a price of 100 passes and 101 fails.
     */
    fun withinMinMax(price: BigDecimal): Boolean = when {
        min == null && max == null -> true
        min != null && max != null -> price >= min && price <= max
        max != null -> price <= max
        min != null -> price >= min
        else -> true
    }
}
