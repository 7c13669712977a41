/*
 * Holds a nullable min and max expected value as a parcelable object whose equality, hash and text
 * form are built from both bounds.
 */
package com.galrotro.maps.model.listing

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
public class CurrentMinMaxExpectedValue(public val min: BigDecimal?, public val max: BigDecimal?) :
    Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentMinMaxExpectedValue) return false

        // BigDecimal equality counts scale, so bounds of 1.0 and 1.00 make two objects unequal.
        if (min != other.min) return false
        if (max != other.max) return false

        return true
    }

    override fun hashCode(): Int {
        var result = min?.hashCode() ?: 0
        result = 31 * result + (max?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CurrentMinMaxExpectedValue(min=$min, max=$max)"
    }
}
