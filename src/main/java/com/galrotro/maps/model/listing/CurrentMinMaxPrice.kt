/*
 * Holds a nullable price range that is parcelled from its raw bounds and exposed as Option values,
 * so withinMinMax can test a price against whichever bounds exist; equality and hashing use only
 * the raw bounds.
 */
package com.galrotro.maps.model.listing

import android.os.Parcelable
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
public class CurrentMinMaxPrice(public val _min: BigDecimal?, public val _max: BigDecimal?) :
    Parcelable {
    /**
     * Built once at construction from the raw value.
     */
    public val min: Option<BigDecimal> = _min.toOption()
    public val max: Option<BigDecimal> = _max.toOption()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentMinMaxPrice) return false

        if (_min != other._min) return false
        if (_max != other._max) return false

        return true
    }

    override fun hashCode(): Int {
        var result = _min?.hashCode() ?: 0
        result = 31 * result + (_max?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CurrentMinMaxPrice(_min=$_min, _max=$_max)"
    }

    /**
     * Whether or not the given price is within the range of this min/max price.
     */
    public fun withinMinMax(price: BigDecimal): Boolean {
        return when {
            // Bounds are inclusive and compared by value, so with min 10 and max 20 a price of
            // 20.00 passes.
            min is Some && max is Some -> {
                price >= min.t && price <= max.t
            }

            max is Some -> {
                price <= max.t
            }

            min is Some -> {
                price >= min.t
            }

            else -> {
                // With no bounds set, every price is in range.
                true
            }
        }
    }
}
