/*
 * Carries a listing's deal rating so it can be decoded by kotlinx.serialization and passed between
 * Android components in a Parcel. The two BigDecimal fields are marked Contextual, so the Json
 * instance that decodes them needs a BigDecimal serializer registered. writeToParcel and CREATOR
 * must keep the same field order.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class DealQuality(
    val bucket: DealQualityBucket,
    val displayLabel: String,
    @Contextual
    val absolute: BigDecimal,
    @Contextual
    val expectedValue: BigDecimal,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The bucket is stored by its enum constant name, and valueOf on read throws
        // IllegalArgumentException if that name is not a current constant.
        out.writeString(bucket.name)
        out.writeString(displayLabel)
        out.writeSerializable(absolute)
        out.writeSerializable(expectedValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealQuality> =
            @Suppress("DEPRECATION")
            object : Parcelable.Creator<DealQuality> {
                override fun newArray(size: Int): Array<DealQuality?> = arrayOfNulls(size)

                // Fields are read in exactly the order writeToParcel wrote them, and the two
                // readSerializable casts fail if that order drifts.
                override fun createFromParcel(parcel: Parcel): DealQuality {
                    return DealQuality(
                        bucket = DealQualityBucket.valueOf(parcel.readString()!!),
                        displayLabel = parcel.readString()!!,
                        absolute = parcel.readSerializable() as BigDecimal,
                        expectedValue = parcel.readSerializable() as BigDecimal,
                    )
                }
            }

        /**
         * True only when absolute is strictly greater than zero, so a zero or negative value means
         * no deal quality.
         */
        fun DealQuality.hasDealQuality(): Boolean {
            return absolute > BigDecimal.ZERO
        }
    }
}
