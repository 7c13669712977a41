/*
 * Represents an optional lower and upper bound for an amount and checks whether a given amount
 * falls within them. For parcelling, both bounds are written as nullable serializable BigDecimals,
 * min then max.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class CurrentMinMaxExpectedValue(
    val min: BigDecimal? = null,
    val max: BigDecimal? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentMinMaxExpectedValue> = Creator()
    }

    class Creator : Parcelable.Creator<CurrentMinMaxExpectedValue> {
        /**
         * Reads must follow the min-then-max order used in writeToParcel, or the two bounds swap.
         */
        override fun createFromParcel(parcel: Parcel) = CurrentMinMaxExpectedValue(
            min = parcel.readSerializable() as BigDecimal?,
            max = parcel.readSerializable() as BigDecimal?
        )

        override fun newArray(size: Int): Array<CurrentMinMaxExpectedValue?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Checks [expectedValue] against whichever of [min] and [max] are set; an unset bound is not checked.
     */
    fun withinMinMax(expectedValue: BigDecimal): Boolean = when {
        // Both bounds are inclusive and BigDecimal comparison ignores scale, so with min 10 and
        // max 20 a value of 20.00 passes and 20.01 fails.
        min != null && max != null -> expectedValue >= min && expectedValue <= max
        max != null -> expectedValue <= max
        min != null -> expectedValue >= min
        else -> true
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(min)
        writeSerializable(max)
    }
}
